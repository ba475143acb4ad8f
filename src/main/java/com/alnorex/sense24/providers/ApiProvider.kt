/*
 * Builds every backend request as an ApiProvider.ApiBuilder: a public method sets what it needs of
 * the path and query, body customizer, Gson type, mapper, OfflineDaoCallback and success and error
 * adapters, then calls makeCall. makeCall may first hand over the offline store's answer. send
 * then asks LoginUtils for a token, and enqueue builds the request from API_HOST, the path and the
 * Authorization header, starts a 60-second timer and queues the request on one shared OkHttp
 * client for NetworkRequestCallback. Answers leave through deliver, which lets only the first of
 * returnData or returnError through per builder and posts it to the main looper.
 */
package com.alnorex.sense24.providers

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper

import com.alnorex.sense24.LoginUtils
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.AppConfigItem
import com.alnorex.sense24.models.Attendance
import com.alnorex.sense24.models.AttendanceSummary
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryDetail
import com.alnorex.sense24.models.Block
import com.alnorex.sense24.models.Comment
import com.alnorex.sense24.models.CommentType
import com.alnorex.sense24.models.Constituency
import com.alnorex.sense24.models.ContactBen
import com.alnorex.sense24.models.GPU
import com.alnorex.sense24.models.InventoryItem
import com.alnorex.sense24.models.InventoryOrderItemLog
import com.alnorex.sense24.models.InventorySiteItemDispatchDetail
import com.alnorex.sense24.models.MyMessage
import com.alnorex.sense24.models.ProgressBeneficiary
import com.alnorex.sense24.models.WallAndCuttings
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val TAG = "ApiProvider"

// Reads the private "content" field of the body through reflection
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun RequestBody.getContent(): Array<Byte> {
        // getDeclaredField looks only at the body's own runtime class, not its superclasses, so it
        // throws NoSuchFieldException for any body type that does not itself declare a field named
        // content.
        val field: Field = this.javaClass.getDeclaredField("content")
        // Lifts the private-access check so field.get does not throw IllegalAccessException; the
        // value is then cast to ByteArray, so a field of any other type throws ClassCastException.
        field.isAccessible = true
        // The field holds a primitive byte array, boxed here for the return type.
        return (field.get(this) as ByteArray).toTypedArray()
}

// Reads the private "contentType" field of the body through reflection
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun RequestBody.getContentType(): MediaType? {
        // As with getContent, the field must be declared on the runtime class itself, or
        // NoSuchFieldException is thrown.
        val field: Field = this.javaClass.getDeclaredField("contentType")
        field.isAccessible = true
        // A body made without a content type holds null, which is returned as is.
        return field.get(this) as MediaType?
}

/**
 * The app's network layer. Each call joins its pieces from this package (TypeToken, request builder, mapper,
 * offline DAO callback, success and failure adapters) into an [ApiBuilder] and makes the call. Paths are
 * `API_HOST + /api/<Area>/<Action>`; README lists them all. Callbacks run on the main thread.
 */
object ApiProvider {

    @Volatile
    private var token = ""

    /**
     * One client for all calls, so every request passes through CustomInterceptor. The 60-second
     * limits apply to each socket read and write, separately from the whole-call timer that
     * enqueue starts.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(CustomInterceptor())
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * Bound to the main looper once; deliver posts every answer through it.
     */
    private val mainThread = Handler(Looper.getMainLooper())

    /**
     * One call: what to ask ([buildRequest]), how to read the answer ([typeToken], [mapTransformCallback]),
     * where to keep it ([offlineDaoCallback]) and whom to tell ([onSuccessCallback], [onErrorCallback]).
     * [prioritySetting] 0 delivers the network answer; any other value delivers the offline store's answer at
     * once and lets the network only refresh the store. [isOfflineSupportExtended] answers from the store when
     * the network fails; [scheduleCallOnFailure] queues the request in api_sync under [apiIdForScheduling].
     */
    class ApiBuilder(val context: Context, private val path: String, val typeToken: Type) {
        // Applied last in buildRequest, after the URL and Authorization header are set, so a
        // customizer may replace either; uploadImage relies on this to supply its own URL.
        var requestCustomizer: (Request.Builder) -> Request.Builder = RequestBuilderPassthrough
        var mapTransformCallback: (Any) -> Any? = IdentityMapper
        // Compared by reference: any mapper other than the IdentityMapper object makes this true,
        // even one that returns its input unchanged.
        val shouldMap: Boolean get() = mapTransformCallback !== IdentityMapper
        // Null means the call has no offline store: saveData does nothing and
        // executeOfflineDAOCall answers null.
        var offlineDaoCallback: OfflineDaoCallback? = null
        // Stays 0 for methods that never answer from the store first; the public methods map
        // networkPriority false to 1.
        var prioritySetting = 0
        var isOfflineSupportExtended = false
        var scheduleCallOnFailure = false
        // Set alongside scheduleCallOnFailure by the methods that queue a failed post, each to its
        // own action name.
        var apiIdForScheduling = "Api"
        var onSuccessCallback: (Any?) -> Unit = IgnoreResult
        var onErrorCallback: (ActionMessage) -> Unit = IgnoreActionMessage
        // Set by the first deliver; any later returnData or returnError on this builder is
        // dropped.
        private val delivered = AtomicBoolean()
        // Set by the first scheduleRequestForFuture, so a request is queued at most once per
        // builder even if several failure paths call it.
        private val scheduled = AtomicBoolean()

        /** Success adapters typed to their own payload (for example `(ActionMessage?) -> Unit`). */
        @Suppress("UNCHECKED_CAST")
        fun <T> onSuccess(callback: (T) -> Unit) {
            // T is erased, so this cast checks nothing. A payload of the wrong type fails only
            // when the typed callback uses it, for example when a class implementing
            // (ActionMessage?) -> Unit casts in its invoke.
            onSuccessCallback = { callback(it as T) }
        }

        // A path of "" gives a URL of API_HOST alone, which the customizer must replace. url()
        // throws IllegalArgumentException for a string that is not a valid HTTP URL, and enqueue
        // catches it.
        fun buildRequest(): Request = requestCustomizer(
            Request.Builder().url(API_HOST + path).header(AUTH_KEY, token)
        ).build()

        // Forwards to the store adapter with a fresh DAO; with no adapter the data is not kept.
        fun saveData(data: Any?) {
            offlineDaoCallback?.saveResult(dao(), data)
        }

        /** Lists come back from the store as Lists; the adapters read ArrayLists, as parsed from the network. */
        fun executeOfflineDAOCall(cb: (Any?) -> Unit) {
            // With no adapter the elvis runs cb(null) at once. With an adapter, getResult returns
            // Unit, so the elvis never fires and cb runs only when the adapter answers. Example: a
            // stored listOf(a, b) reaches cb as ArrayList [a, b], while an ArrayList passes
            // through unchanged.
            offlineDaoCallback?.getResult(dao()) { cb(if (it is List<*> && it !is ArrayList<*>) ArrayList(it) else it) }
                ?: cb(null)
        }

        /** Delivers once: a null answer (nothing stored) becomes an error, a failing adapter too. */
        fun returnData(data: Any?) = deliver {
            // Runs on the main thread when the posted action is taken, not in the caller, so an
            // exception from the adapters surfaces here and becomes an error message.
            try {
                returnDataTask(data, data)
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception without a message becomes a default ActionMessage(), so the error
                // callback always gets a non-null value.
                onErrorCallback(e.message?.let { ActionMessage(it) } ?: ActionMessage())
            }
        }

        // Shares the delivered flag with returnData, so whichever of the two comes first reaches
        // the caller and the other is dropped.
        fun returnError(msg: String?) = deliver { onErrorCallback(msg?.let { ActionMessage(it) } ?: ActionMessage()) }

        fun scheduleRequestForFuture(request: Request) {
            if (scheduled.compareAndSet(false, true))
                // A fresh scope with no lifecycle, so the write runs on an IO thread and outlives
                // the caller's screen; scheduleApiSync gets the request as built, token header
                // included.
                CoroutineScope(Dispatchers.IO).launch { scheduleApiSync(context, request) }
        }

        /** Answers from the store first where the priority asks for it, then refreshes it from the network. */
        fun makeCall() {
            // Order matters: the store's answer goes to ReturnDataOnMakeCall before send starts,
            // so the network call begins only after the store has answered. With no offline
            // adapter, the store step answers null.
            if (prioritySetting != 0) executeOfflineDAOCall { ReturnDataOnMakeCall(this)(it); send() }
            else send()
        }

        /** Asks for the token, then sends; a call still open after 60 s is cancelled and fails. */
        private fun send() {
            // On a token, the shared token is replaced before enqueue builds the request. If the
            // token source fails, enqueue still runs with whatever token was stored before.
            LoginUtils.accessToken.subscribe({ token = it; enqueue() }, { enqueue() })
        }

        private fun enqueue() {
            // A customizer or url() that throws ends the call here through returnError, and
            // nothing is sent.
            val request = try {
                buildRequest()
            } catch (e: Exception) {
                return returnError(e.message)
            }
            // Handed to NetworkRequestCallback as well, so the callback and the timer share one
            // container holding the timer's subscription.
            val disposable = CompositeDisposable()
            val callback = NetworkRequestCallback(disposable, this)
            val call = client.newCall(request)
            // Observable.timer emits once after 60 seconds on RxJava's computation scheduler and
            // then runs TimeoutCancelAction with the call and its callback; a timer error only
            // prints a stack trace.
            disposable.add(Observable.timer(60, TimeUnit.SECONDS).subscribe(TimeoutCancelAction(call, callback), StackTracePrinter))
            // OkHttp runs the callback on its own dispatcher threads, not the main thread; answers
            // reach the main thread only through deliver.
            call.enqueue(callback)
        }

        // Looked up with the builder's context on each save or read.
        private fun dao() = AppDatabaseKT.getDBInstance(context).transactionsDAO

        private fun deliver(action: () -> Unit) {
            // compareAndSet lets the first caller win even when the network thread, the timeout
            // and the store answer race; the others return without posting.
            if (delivered.compareAndSet(false, true)) mainThread.post(action)
        }
    }

    /**
     * typeToken.type keeps the full generic type, such as ArrayList<Block>, that a raw class would
     * lose; setup runs on the new builder before makeCall.
     */
    private fun call(context: Context, path: String, typeToken: TypeToken<*>, setup: ApiBuilder.() -> Unit) =
        ApiBuilder(context, path, typeToken.type).apply(setup).makeCall()

    /** A JSON POST body from named values, keys in the models' PascalCase style. */
    private fun jsonBody(vararg values: Pair<String, Any?>): (Request.Builder) -> Request.Builder =
        { it.post(gson.toJson(linkedMapOf(*values)).toRequestBody(JSON)) }

    /** A place as the backend keeps it: "POINT(<lon> <lat>)". */
    private fun Location.asText() = "POINT($longitude $latitude)"

    /**
     * Pairs with a null value are dropped, and an empty result gives "", so the path goes out
     * unchanged. Values go in as their toString and are not URL-encoded: query("a" to null, "b" to
     * 5) gives "?b=5".
     */
    private fun query(vararg values: Pair<String, Any?>) =
        values.filter { it.second != null }.takeIf { it.isNotEmpty() }?.joinToString("&", "?") { "${it.first}=${it.second}" } ?: ""

    fun init(token: String, file: File) {
        this.token = token
        // Qualified with the package because the parameter named file shadows the top-level
        // lateinit in Globals; reading that top-level file before init throws
        // UninitializedPropertyAccessException.
        com.alnorex.sense24.providers.file = file
    }

    /** Images and inbox attachments; the backend serves them without a token, as Glide sends none. */
    fun getDownloadableImageUrlFromAttachmentId(attachmentId: String?): GlideUrl =
        GlideUrl("$API_HOST/api/Progress/GetImage?attachmentId=$attachmentId")

    // Config and notifications

    fun getAppConfig(context: Context, networkPriority: Boolean = true, callback: (ArrayList<AppConfigItem>, Boolean) -> Unit) =
        call(context, "/api/Config/GetAppConfig", AppConfigListType()) {
            // No offline adapter is set, so with networkPriority false the store step hands null
            // to ReturnDataOnMakeCall before the network call.
            prioritySetting = if (networkPriority) 0 else 1
            onSuccessCallback = AppConfigListSuccessHandler(callback)
            onErrorCallback = AppConfigListErrorHandler(callback)
        }

    fun registerNotifyToken(context: Context, notifyToken: String, appVersionCode: String) =
        call(context, "/api/Notify/RegisterNotifyToken", RegisterNotifyTokenType()) {
            // Posts the two values as JSON keys Token and AppVersion, in that order. Both adapters
            // below drop what they get, so the caller learns nothing of the outcome.
            requestCustomizer = jsonBody("Token" to notifyToken, "AppVersion" to appVersionCode)
            onSuccessCallback = RegisterNotifyIgnoreResult
            onErrorCallback = RegisterNotifyIgnoreMessage
        }

    // Master data: networkPriority false answers from the offline store and refreshes it from the network

    fun getBlocks(context: Context, networkPriority: Boolean, callback: (ArrayList<Block>, Boolean) -> Unit) =
        call(context, "/api/Master/GetBlocks", BlocksTypeToken()) {
            prioritySetting = if (networkPriority) 0 else 1
            mapTransformCallback = BlocksFilter
            offlineDaoCallback = BlocksDaoCallback()
            // The !! operators turn a null list or flag from the adapter into a
            // NullPointerException inside the posted action, so the caller's callback only ever
            // sees non-null values.
            onSuccessCallback = BlocksSuccessCallback { list, error -> callback(list!!, error!!) }
            onErrorCallback = BlocksFailureCallback { list, error -> callback(list!!, error!!) }
        }

    fun getConstituencies(context: Context, networkPriority: Boolean, callback: (ArrayList<Constituency>, Boolean) -> Unit) =
        call(context, "/api/Master/GetConstituencies", ConstituencyListTypeToken()) {
            prioritySetting = if (networkPriority) 0 else 1
            mapTransformCallback = ConstituencyListFilter
            offlineDaoCallback = ConstituenciesOfflineCallback()
            onSuccessCallback = ConstituenciesCallbackSuccess(callback)
            onErrorCallback = ConstituenciesCallbackError(callback)
        }

    fun getGPUs(context: Context, networkPriority: Boolean, callback: (ArrayList<GPU>, Boolean) -> Unit) =
        call(context, "/api/Master/GetGPUs", GpuListTypeToken()) {
            prioritySetting = if (networkPriority) 0 else 1
            mapTransformCallback = GpuListFilter
            offlineDaoCallback = GpuDaoCallback()
            onSuccessCallback = GpuListSuccess(callback)
            onErrorCallback = GpuListFailure(callback)
        }

    fun getCommentTypes(context: Context, networkPriority: Boolean, callback: (ArrayList<CommentType>, Boolean) -> Unit) =
        call(context, "/api/Comment/GetCommentTypes", CommentTypesTypeToken()) {
            prioritySetting = if (networkPriority) 0 else 1
            mapTransformCallback = CommentTypesIdAssigner
            offlineDaoCallback = CommentTypesDaoCallback()
            onSuccessCallback = CommentTypesResultHandler(callback)
            onErrorCallback = CommentTypesErrorHandler(callback)
        }

    fun getPhaseTypes(context: Context, networkPriority: Boolean, callback: OnGetPhaseTypesApiCompleted) =
        call(context, "/api/Progress/GetPhaseTypes", PhaseListToken()) {
            prioritySetting = if (networkPriority) 0 else 1
            offlineDaoCallback = GetPhaseTypesOfflineCallback()
            onSuccessCallback = GetPhaseTypesSuccess(callback)
            onErrorCallback = GetPhaseTypesFailure(callback)
        }

    // Beneficiaries

    /** The first-run download (isLoggedOffline) must reach the network; a screen falls back to the offline store. */
    fun getMyBeneficiaries(
        context: Context, constituency: Constituency?, block: Block?, gpu: GPU?, isLoggedOffline: Boolean,
        callback: (ArrayList<Beneficiary>, Boolean) -> Unit
    ) = call(
        context, "/api/Beneficiary/GetMyBeneficiaries" +
            query("constituencyId" to constituency?.ConstituencyId, "blockId" to block?.BlockId, "gpuId" to gpu?.GPUId),
        MyBeneficiariesTypeToken()
    ) {
        // isLoggedOffline true leaves offline support off, so a network failure goes to the
        // failure adapter instead of the store. The query carries only the non-null ids: a Block
        // with id 4 and nothing else gives "?blockId=4".
        isOfflineSupportExtended = !isLoggedOffline
        mapTransformCallback = BeneficiariesFilter
        offlineDaoCallback = MyBeneficiariesDaoCallback(block, gpu, constituency)
        onSuccessCallback = MyBeneficiariesSuccessCallback(callback)
        onErrorCallback = MyBeneficiariesFailureCallback(callback)
    }

    fun getMyBeneficiariesDetails(
        context: Context, constituency: Constituency?, block: Block?, gpu: GPU?, networkPriority: Boolean,
        callback: (ArrayList<BeneficiaryDetail>, Boolean) -> Unit
    ) = call(context, "/api/Beneficiary/GetMyBeneficiariesDetails", MyBeneficiariesDetailsTypeToken()) {
        // The constituency, block and GPU are not in the URL; only the offline adapter receives
        // them.
        prioritySetting = if (networkPriority) 0 else 1
        mapTransformCallback = BeneficiaryDetailsFilter
        offlineDaoCallback = MyBeneficiariesDetailsDaoCallback(block, gpu, constituency)
        onSuccessCallback = MyBeneficiariesDetailsSuccessCallback(callback)
        onErrorCallback = MyBeneficiariesDetailsFailureCallback(callback)
    }

    fun getMyALLBeneficiaries(context: Context, networkPriority: Boolean = false, callback: (ArrayList<Beneficiary>, Boolean) -> Unit) =
        call(context, "/api/Beneficiary/GetMyALLBeneficiaries", AllBeneficiariesTypeToken()) {
            // networkPriority defaults to false here, unlike getAppConfig and getInbox, so a call
            // without it answers from the store first.
            prioritySetting = if (networkPriority) 0 else 1
            mapTransformCallback = AllBeneficiariesFilter
            offlineDaoCallback = AllBeneficiariesDaoCallback()
            onSuccessCallback = AllBeneficiariesSuccessCallback(callback)
            onErrorCallback = AllBeneficiariesEmptyCallback(callback)
        }

    /** The page asks the network first and falls back to the offline store, so a page restarted after a post shows it. */
    fun getBeneficiaryDetail(context: Context, beneficiary: Beneficiary, networkPriority: Boolean, callback: (Beneficiary, Boolean) -> Unit) =
        call(context, "/api/Beneficiary/GetBeneficiaryDetail" + query("beneficiaryId" to beneficiary.BeneficiaryId), BeneficiaryDetailTypeToken()) {
            // prioritySetting stays 0, so the network is always asked first. networkPriority only
            // decides whether a failure falls back to the store, and true turns that fallback off.
            isOfflineSupportExtended = !networkPriority
            offlineDaoCallback = BeneficiaryDetailDaoCallback(beneficiary)
            onSuccessCallback = BeneficiarySuccessCallback { ben, error -> callback(ben!!, error!!) }
            onErrorCallback = BeneficiaryFailureCallback { ben, error -> callback(ben!!, error!!) }
        }

    fun postTagBeneficiaryLocation(
        context: Context, beneficiary: Beneficiary, locationData: LocationData?, location: Location,
        callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "/api/Beneficiary/TagBeneficiaryLocation", TagBeneficiaryLocationActionMessageToken()) {
        // Sends the point twice: as Latitude and Longitude numbers, and as LocationAsText, where
        // latitude 27.3 and longitude 88.6 become "POINT(88.6 27.3)". With no locationData, the
        // name and zip code go out as JSON nulls.
        requestCustomizer = jsonBody(
            "BeneficiaryId" to beneficiary.BeneficiaryId, "Latitude" to location.latitude, "Longitude" to location.longitude,
            "LocationAsText" to location.asText(), "LocationKnownName" to locationData?.full_address, "ZipCode" to locationData?.pincode
        )
        // onSuccess is needed here because the adapter takes ActionMessage?, not Any?.
        onSuccess(TagBeneficiaryLocationSuccessCallback(callback))
        onErrorCallback = TagBeneficiaryLocationFailureCallback(callback)
    }

    fun postAddBeneficiaryDistance(
        context: Context, beneficiary: Beneficiary, location: Location?, distance: Float, callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "/api/Beneficiary/AddBeneficiaryDistance", AddBeneficiaryDistanceTypeToken()) {
        requestCustomizer = jsonBody(
            "BeneficiaryId" to beneficiary.BeneficiaryId, "ActualDistanceFromRoad" to distance,
            "Latitude" to location?.latitude, "Longitude" to location?.longitude
        )
        // The failure path may queue the built request for later. With a null location, both
        // coordinates go out as JSON nulls.
        scheduleCallOnFailure = true
        apiIdForScheduling = "AddBeneficiaryDistance"
        onSuccessCallback = AddBeneficiaryDistanceOnline(callback)
        onErrorCallback = AddBeneficiaryDistanceOffline(callback)
    }

    // Progress

    fun getProgressBeneficiary(context: Context, beneficiary: Beneficiary, callback: (ProgressBeneficiary, Boolean) -> Unit) =
        call(context, "/api/Progress/GetProgressBeneficiary" + query("beneficiaryId" to beneficiary.BeneficiaryId), ProgressBeneficiaryTypeToken()) {
            // Always falls back to the store on failure; this method offers no networkPriority
            // choice.
            isOfflineSupportExtended = true
            offlineDaoCallback = ProgressBeneficiaryDaoCallback(beneficiary)
            onSuccessCallback = ProgressBeneficiarySuccessHandler(callback)
            onErrorCallback = ProgressBeneficiaryErrorHandler(callback)
        }

    @Suppress("UNCHECKED_CAST")
    fun getProgressBeneficiaries(context: Context, networkPriority: Boolean, callback: (ArrayList<ProgressBeneficiary?>?, Boolean) -> Unit) =
        call(context, "/api/Progress/GetProgressBeneficiaries", ProgressBeneficiaryListToken()) {
            prioritySetting = if (networkPriority) 0 else 1
            offlineDaoCallback = GetProgressBeneficiariesOfflineCallback()
            // The success path passes a null list through the nullable cast. The error path casts
            // to a non-null ArrayList, so a null list there throws instead.
            onSuccessCallback = ProgressBeneficiariesSuccessHandler { list, error -> callback(list as ArrayList<ProgressBeneficiary?>?, error) }
            onErrorCallback = ProgressBeneficiariesErrorHandler { list, error -> callback(list as ArrayList<ProgressBeneficiary?>, error) }
        }

    fun updateBeneficiaryProgress(context: Context, progress: ProgressBeneficiary, callback: (ActionMessage, Boolean) -> Unit) =
        call(context, "/api/Progress/UpdateBeneficiaryProgress", UpdateBeneficiaryProgressType()) {
            // The body is ProgressBeneficiary.toString() as is, not a Gson map like the other
            // posts, so that method decides the JSON the server sees.
            requestCustomizer = UpdateBeneficiaryProgressRequest(progress)
            onSuccess(BeneficiaryProgressSuccessHandler(callback))
            onErrorCallback = BeneficiaryProgressErrorHandler(callback)
        }

    // Comments and contacts

    fun getComments(context: Context, beneficiary: Beneficiary, callback: (ArrayList<Comment>, Boolean) -> Unit) =
        call(context, "/api/Comment/GetComments" + query("beneficiaryId" to beneficiary.BeneficiaryId), CommentListTypeToken()) {
            isOfflineSupportExtended = true
            mapTransformCallback = CommentsForBeneficiary(beneficiary)
            offlineDaoCallback = CommentsDaoCallback(beneficiary)
            onSuccessCallback = CommentsResultHandler(callback)
            onErrorCallback = CommentsErrorHandler(callback)
        }

    /** Comment type 0 stops the beneficiary (the comment is the reason). Queued when offline. */
    fun postAddBeneficiaryComment(
        context: Context, beneficiary: Beneficiary, comment: String, commentType: CommentType,
        location: Location?, locationData: LocationData?, callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "/api/Comment/AddBeneficiaryComment", AddBeneficiaryCommentTypeToken()) {
        // LocationAsText comes from location?.asText(), so a call without a location sends null
        // there while the id, text and type still go.
        requestCustomizer = jsonBody(
            "BeneficiaryId" to beneficiary.BeneficiaryId, "Comments" to comment, "CommentTypeId" to commentType.Id,
            "LocationAsText" to location?.asText(), "LocationKnownName" to locationData?.full_address, "ZipCode" to locationData?.pincode
        )
        scheduleCallOnFailure = true
        apiIdForScheduling = "AddBeneficiaryComment"
        onSuccessCallback = AddBeneficiaryCommentOnline(callback)
        onErrorCallback = AddBeneficiaryCommentOffline(callback)
    }

    fun getContacts(context: Context, beneficiary: Beneficiary, callback: (ArrayList<ContactBen>, Boolean) -> Unit) =
        call(context, "/api/Beneficiary/GetContacts" + query("beneficiaryId" to beneficiary.BeneficiaryId), ContactsTypeToken()) {
            isOfflineSupportExtended = true
            mapTransformCallback = ContactsBeneficiaryMapper(beneficiary)
            offlineDaoCallback = ContactsOfflineCallback(beneficiary)
            onSuccessCallback = ContactsCallbackSuccess(callback)
            onErrorCallback = ContactsCallbackError(callback)
        }

    fun postAddBeneficiaryContact(
        context: Context, beneficiary: Beneficiary, name: String, description: String, phone: String, isContractor: Boolean,
        callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "/api/Beneficiary/AddBeneficiaryContact", AddBeneficiaryContactTypeToken()) {
        // Every field here comes from the arguments, and IsContractor is sent as a JSON boolean;
        // the edit below instead copies the stored contact.
        requestCustomizer = jsonBody(
            "BeneficiaryId" to beneficiary.BeneficiaryId, "Name" to name, "Description" to description,
            "PhoneNumber" to phone, "IsContractor" to isContractor
        )
        scheduleCallOnFailure = true
        apiIdForScheduling = "AddBeneficiaryContact"
        onSuccessCallback = AddBeneficiaryContactOnline(callback)
        onErrorCallback = AddBeneficiaryContactOffline(callback)
    }

    /** The whole contact as stored, with Delete telling the backend to remove it instead. */
    fun postEditBeneficiaryContact(
        context: Context, beneficiary: Beneficiary, contact: ContactBen, delete: Boolean, callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "/api/Beneficiary/EditBeneficiaryContact", EditBeneficiaryContactActionMessageToken()) {
        // Delete travels in the same body as the contact fields, so a delete still sends the full
        // stored contact, AddedOn and tsAddedOn included.
        requestCustomizer = jsonBody(
            "Id" to contact.Id, "BeneficiaryId" to beneficiary.BeneficiaryId, "Name" to contact.Name,
            "Description" to contact.Description, "PhoneNumber" to contact.PhoneNumber, "AddedOn" to contact.AddedOn,
            "tsAddedOn" to contact.tsAddedOn, "IsContractor" to contact.IsContractor, "Delete" to delete
        )
        onSuccess(EditBeneficiaryContactSuccessCallback(callback))
        onErrorCallback = EditBeneficiaryContactFailureCallback(callback)
    }

    // Walls and cuttings

    fun getWallNCuttings(context: Context, beneficiary: Beneficiary, callback: (WallAndCuttings, Boolean) -> Unit) =
        call(context, "/api/Progress/GetWallNCuttings" + query("beneficiaryId" to beneficiary.BeneficiaryId), WallAndCuttingsTypeToken()) {
            isOfflineSupportExtended = true
            offlineDaoCallback = WallNCuttingsDaoCallback(beneficiary)
            onSuccessCallback = WallNCuttingsSuccessCallback(callback)
            onErrorCallback = WallNCuttingsFailureCallback(callback)
        }

    fun postAddWall(
        context: Context, length: String, height: String, topWidth: String, bottomWidth: String, remarks: String,
        beneficiary: Beneficiary, callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "/api/Progress/AddWall", AddWallActionMessageToken()) {
        // AddWallRequest takes remarks before topWidth and bottomWidth, a different order from
        // this method's parameters. All of them are Strings, so a swap would still compile.
        requestCustomizer = AddWallRequest(beneficiary, length, height, remarks, topWidth, bottomWidth)
        onSuccess(AddWallSuccessCallback(callback))
        onErrorCallback = AddWallFailureCallback(callback)
    }

    fun postAddCutting(
        context: Context, length: String, width: String, heightFront: String, heightBack: String, remarks: String,
        beneficiary: Beneficiary, callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "/api/Progress/AddCutting", AddCuttingTypeToken()) {
        // The same reordering as postAddWall applies, with remarks before heightFront and
        // heightBack. Unlike a wall, a failed cutting can be queued for later.
        requestCustomizer = AddCuttingRequest(beneficiary, length, width, remarks, heightFront, heightBack)
        scheduleCallOnFailure = true
        apiIdForScheduling = "AddCutting"
        onSuccessCallback = AddCuttingOnline(callback)
        onErrorCallback = AddCuttingOffline(callback)
    }

    // Images

    /** All my images, or those of one beneficiary. */
    fun getMyImages(context: Context, beneficiary: Beneficiary?, callback: OnGetMyImagesCompleted) =
        call(context, "/api/Progress/GetMyImages" + query("beneficiaryId" to beneficiary?.BeneficiaryId), MyImagesTypeToken()) {
            // A null beneficiary leaves the query empty and also passes null to the store adapter.
            isOfflineSupportExtended = true
            offlineDaoCallback = GetMyImagesOfflineCallback(beneficiary)
            onSuccessCallback = GetMyImagesSuccess(callback)
            onErrorCallback = GetMyImagesFailure(callback)
        }

    /** A failed upload stays in the app's own image queue, so it is not queued here. */
    fun uploadImage(
        context: Context, beneficiaryId: Int, phases: String, knownName: String, file: File, timestamp: Long,
        locationAsText: String, callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "", UploadImageType()) {
        // The path is "", so UploadImageRequest supplies the whole URL; the Authorization header
        // set by buildRequest still goes with it.
        requestCustomizer = UploadImageRequest(locationAsText, phases, beneficiaryId, knownName, timestamp, file)
        onSuccessCallback = UploadImageSuccessHandler(callback)
        onErrorCallback = UploadImageFailureHandler(callback)
    }

    // Inbox

    fun getInbox(activity: Context, networkPriority: Boolean = true, callback: (ArrayList<MyMessage>, Boolean) -> Unit) =
        call(activity, "/api/Inbox/GetInbox", InboxListTypeToken()) {
            // Answers from the store first when networkPriority is false, and falls back to the
            // store on network failure in either case.
            prioritySetting = if (networkPriority) 0 else 1
            isOfflineSupportExtended = true
            offlineDaoCallback = InboxDaoCallback()
            onSuccessCallback = InboxListSuccess(callback)
            onErrorCallback = InboxListFailure(callback)
        }

    fun postMarkMessageRead(context: Context, message: MyMessage, callback: (ActionMessage, Boolean) -> Unit) =
        call(context, "/api/Inbox/MarkMessageRead", MarkMessageReadActionMessageToken()) {
            requestCustomizer = MarkMessageReadRequest(message)
            onSuccess(MarkMessageReadSuccessCallback(callback))
            onErrorCallback = MarkMessageReadFailureCallback(callback)
        }

    // Attendance

    fun getTodaysAttendance(callback: (Attendance, Boolean) -> Unit) =
        call(Utils.getApp(), "/api/Attendance/GetTodaysAttendance", AttendanceTypeToken()) {
            // Uses the application context from Utils.getApp(), so no caller context is held. With
            // no store adapter and no fallback, a failure goes straight to AttendanceErrorHandler.
            onSuccessCallback = AttendanceSuccessHandler(callback)
            onErrorCallback = AttendanceErrorHandler(callback)
        }

    fun punchAttendance(context: Context, attendance: Attendance, callback: (ActionMessage, Boolean) -> Unit) =
        call(context, "/api/Attendance/PunchAttendance", PunchAttendanceActionMessageToken()) {
            requestCustomizer = PunchAttendanceRequest(attendance)
            onSuccess(PunchAttendanceSuccessCallback(callback))
            onErrorCallback = PunchAttendanceFailureCallback(callback)
        }

    fun punchLeave(context: Context, note: String, fromDate: Long, toDate: Long, callback: (ActionMessage, Boolean) -> Unit) =
        call(context, "/api/Attendance/PunchLeave", PunchLeaveActionMessageToken()) {
            // PunchLeaveRequest takes the two dates before the note, the reverse of this method's
            // parameter order.
            requestCustomizer = PunchLeaveRequest(fromDate, toDate, note)
            onSuccess(PunchLeaveSuccessHandler(callback))
            onErrorCallback = PunchLeaveFailureCallback(callback)
        }

    fun getAttendances(context: Context, callback: (ArrayList<Attendance>, Boolean) -> Unit) =
        call(context, "/api/Attendance/GetAttendances", AttendanceListType()) {
            isOfflineSupportExtended = true
            offlineDaoCallback = AttendancesOfflineCallback()
            onSuccessCallback = AttendanceListSuccessHandler(callback)
            onErrorCallback = AttendanceListErrorHandler(callback)
        }

    fun getAttendancesSummary(context: Context, callback: (ArrayList<AttendanceSummary>, Boolean) -> Unit) =
        call(context, "/api/Attendance/GetAttendancesSummary", AttendanceSummaryListType()) {
            isOfflineSupportExtended = true
            offlineDaoCallback = AttendanceSummaryOfflineCallback()
            onSuccessCallback = AttendanceSummaryListSuccessHandler(callback)
            // filterNotNull drops null entries before the caller sees them, so [a, null, b]
            // arrives as [a, b]; the flag goes through !!.
            onErrorCallback = AttendancesSummaryFailureCallback { list, error -> callback(ArrayList(list.filterNotNull()), error!!) }
        }

    fun getMySiteVisits(callback: OnGetMySiteVisitsCompleted) =
        call(Utils.getApp(), "/api/Attendance/GetMySiteVisits", MySiteVisitListToken()) {
            // Like getTodaysAttendance, this call is network only and uses the application
            // context.
            onSuccessCallback = GetMySiteVisitsSuccess(callback)
            onErrorCallback = GetMySiteVisitsFailure(callback)
        }

    // Inventory: networkOrOffline answers from the offline store when the network fails

    /** Beneficiary 0 is the user's own stock ("My inventory"). */
    fun getCurrentInventoryRequest(context: Context, beneficiary: Beneficiary, networkOrOffline: Boolean, callback: (ArrayList<InventoryItem>, Boolean) -> Unit) =
        call(context, "/api/Inventory/GetCurrentInventoryRequest" + query("beneficiaryId" to beneficiary.BeneficiaryId), InventoryListTypeToken()) {
            // networkOrOffline sets the fallback directly, so true means the store answers on
            // network failure; the store is never read first here.
            isOfflineSupportExtended = networkOrOffline
            offlineDaoCallback = InventoryDaoCallback(beneficiary)
            onSuccessCallback = InventoryListSuccessHandler(callback)
            onErrorCallback = InventoryListErrorHandler(callback)
        }

    @Suppress("UNCHECKED_CAST")
    fun getCurrentInventoryBenBatch(context: Context, networkPriority: Boolean, callback: (ArrayList<InventoryItem?>?, Boolean) -> Unit) =
        call(context, "/api/Inventory/GetCurrentInventoryBenBatch", CurrentInventoryBenBatchType()) {
            prioritySetting = if (networkPriority) 0 else 1
            offlineDaoCallback = CurrentInventoryBenBatchDaoCallback()
            onSuccessCallback = CurrentInventoryBenBatchSuccess { list, error -> callback(list as ArrayList<InventoryItem?>, error) }
            onErrorCallback = CurrentInventoryBenBatchFailure { list, error -> callback(list as ArrayList<InventoryItem?>, error) }
        }

    /** Beneficiary 0 asks for the item's requests from the user's own stock. */
    fun getInventoryDetail(context: Context, beneficiaryId: Number, itemId: Int, networkOrOffline: Boolean, callback: (ArrayList<InventoryOrderItemLog>, Boolean) -> Unit) =
        call(context, "/api/Inventory/GetInventoryDetail" + query("beneficiaryId" to beneficiaryId, "itemId" to itemId), InventoryDetailListTypeToken()) {
            isOfflineSupportExtended = networkOrOffline
            // beneficiaryId goes to the URL through its toString but to the store through toInt(),
            // which truncates: a Double 3.0 is sent as "3.0" and looked up as 3.
            offlineDaoCallback = InventoryDetailCallback(beneficiaryId.toInt(), itemId)
            onSuccessCallback = InventoryDetailResultHandler(callback)
            onErrorCallback = InventoryDetailErrorHandler(callback)
        }

    fun getInventoryDetailBatch(context: Context, callback: (ArrayList<InventoryOrderItemLog>, Boolean) -> Unit) =
        call(context, "/api/Inventory/GetInventoryDetailBatch", InventoryDetailBatchTypeToken()) {
            // With priority 0 and no fallback, makeCall itself never reads the store for this
            // call.
            offlineDaoCallback = InventoryDetailBatchCallback()
            onSuccessCallback = InventoryDetailBatchResultHandler(callback)
            onErrorCallback = InventoryDetailBatchErrorHandler(callback)
        }

    /** Request 0 asks for the dispatches of all my requests. */
    @Suppress("UNCHECKED_CAST")
    fun getInventorySiteDispatchDetails(context: Context, requestId: Int, networkOrOffline: Boolean, callback: (ArrayList<InventorySiteItemDispatchDetail?>, Boolean) -> Unit) =
        call(context, "/api/Inventory/GetInventorySiteDispatchDetails" + query("requestId" to requestId), InventorySiteDispatchDetailsTypeToken()) {
            // requestId is an Int, so query never drops it: 0 gives "?requestId=0".
            isOfflineSupportExtended = networkOrOffline
            offlineDaoCallback = InventorySiteDispatchDetailsDaoCallback(requestId)
            onSuccessCallback = InventorySiteDispatchDetailsSuccessCallback { list, error -> callback(list as ArrayList<InventorySiteItemDispatchDetail?>, error) }
            onErrorCallback = InventorySiteDispatchDetailsEmptyCallback { list, error -> callback(list as ArrayList<InventorySiteItemDispatchDetail?>, error) }
        }

    /** Record 0 raises a request; an existing record with quantity "0" withdraws it. */
    fun postRaiseRequestInventory(
        context: Context, inventoryItem: InventoryItem, quantity: String?, comment: String?, recordId: Int,
        callback: (ActionMessage, Boolean) -> Unit
    ) = call(context, "/api/Inventory/RaiseRequestInventory", RaiseRequestInventoryActionMessageToken()) {
        // A null quantity or comment becomes "", so the request always carries both strings.
        requestCustomizer = RaiseRequestInventoryRequest(recordId, inventoryItem, quantity ?: "", comment ?: "")
        scheduleCallOnFailure = true
        apiIdForScheduling = "RaiseRequestInventory"
        onSuccess(RaiseRequestInventorySuccessCallback(callback))
        onErrorCallback = RaiseRequestInventoryFailureCallback(callback)
    }
}
