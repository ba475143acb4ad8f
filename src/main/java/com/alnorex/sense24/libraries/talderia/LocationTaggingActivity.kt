/*
 * Lets the user capture the device's current position on a Google map and return it to the
 * activity that started this one. onCreate checks permissions and Play Services, loads the map
 * asynchronously, and sets up two BehaviorSubjects. Locations pushed from the bottom sheet's
 * tracking view flow through __locationUpdate to move the marker and camera. Button taps push
 * Actions into __actions, whose subscriber runs a small state machine: REQUEST_ASKED runs a
 * ten-second countdown, takes whatever currentLocation holds, retries on failure, and ends in
 * REQUEST_COMPLETED or REQUEST_FAILED. After completion the yes button returns the location and
 * its JSON details, and onDestroy disposes the shared CompositeDisposable.
 */
package com.alnorex.sense24.libraries.talderia

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.FeatureInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talderia.LocationRoot
import com.talderia.onFragmentLoadedCallback
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityLocationTaggingBinding
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.libraries.guolindev.PermissionX
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationTaggingActivity : LocationBaseActivity(),
    OnMapReadyCallback {
    /**
     * Filled in by onGpsConnected and null until then, so the completion step's call through it is
     * skipped if no service has connected yet.
     */
    private var locationService: LocationGpsService? = null
    lateinit var binding: ActivityLocationTaggingBinding
    lateinit var manager: LocationManager
    /**
     * Null until the block in onMapReady stores it, which is why every use goes through a safe
     * call.
     */
    var map: GoogleMap? = null
    var mapFrag: SupportMapFragment? = null

    // Gmaps related variables
    var gMapListener: LocationSource.OnLocationChangedListener? = null

    // Location related variables
    var currentLocation: Location? = null
    /**
     * Latest address detail from the tracking view's callback. If it is still null when yes is
     * tapped, a placeholder with "Unresolved Address" is returned instead.
     */
    var currentLocationDetail: LocationData? = null


    // enum class
    enum class Actions {
        /**
         * REQUEST_ASKED starts a request and REQUEST_IN_PROGRESS is emitted on each tick but
         * handled as a no-op. REQUEST_COMPLETED or REQUEST_FAILED ends a request, and IDLE is only
         * the start value.
         */
        REQUEST_ASKED, REQUEST_FAILED, REQUEST_COMPLETED, REQUEST_IN_PROGRESS, IDLE
    }


    // location fetch options
    private var mapReady = false
    private var needsInit = false
    /**
     * Flips to true after the first centred zoom, so later updates move only the marker and leave
     * the user's camera alone.
     */
    var isZoomed: Boolean = false
    /**
     * Holds the newest fix. Every location from the tracking view is pushed here and consumed by
     * the debounced subscriber in onCreate.
     */
    val __locationUpdate: BehaviorSubject<Location> = BehaviorSubject.create()
    /**
     * Starts at IDLE, which the subscriber receives immediately on subscribing and ignores. Tag
     * taps and the request pipeline push the other states.
     */
    val __actions = BehaviorSubject.createDefault(Actions.IDLE)
    var _timer: Observable<Long> = Observable.timer(15, TimeUnit.SECONDS)

    // disposables
    val disposables = CompositeDisposable()

    /* map methods*/

    /**
     * Maps methods
     *
     */
    override fun onMapReady(map: GoogleMap) {

        // Storing the map, setting mapReady and all map configuration happen only inside the block
        // passed to onFragmentLoadedCallback.
        onFragmentLoadedCallback {
            this.map = map
            // Fake point the map view at a location
            val LocalPoint = LatLng(27.533, 88.5122)
            map.moveCamera(CameraUpdateFactory.newLatLng(LocalPoint))
            //ready map
            mapReady = true

            map.isBuildingsEnabled = true
            map.isIndoorEnabled = true
            map.mapType = GoogleMap.MAP_TYPE_HYBRID
            // The map calls activate with a listener when it wants positions. Storing the listener
            // lets the location subscriber feed fixes to the my-location layer, and deactivate
            // clears it so a stale listener is never fed.
            map.setLocationSource(object : LocationSource {

                override fun activate(listener: LocationSource.OnLocationChangedListener) {
                    gMapListener = listener
                }

                override fun deactivate() {
                    gMapListener = null
                }
            })

            // enabling all controls
            map.uiSettings.isZoomControlsEnabled = true
            // Stops the user zooming out past level 15; the first handled fix later zooms in to
            // 18.
            map.setMinZoomPreference(15f)
            map.uiSettings.isZoomGesturesEnabled = true
            map.uiSettings.isCompassEnabled = true
            map.uiSettings.isScrollGesturesEnabled = true
            map.uiSettings.isTiltGesturesEnabled = true
            map.uiSettings.isMapToolbarEnabled = true


        }

    }

    private fun updateMarker(
        map: GoogleMap?,
        lat: Double,
        lon: Double,
        title: String,
        snippet: String
    ) {
        // Clearing first removes the previous marker and anything else drawn on the map, so only
        // one marker shows at a time.
        map?.clear()
        map?.addMarker(MarkerOptions().position(LatLng(lat, lon)).title(title).snippet(snippet))
    }

    /**
     * Returns true only when Play Services reports SUCCESS and the device has OpenGL ES 2 or
     * higher. A user-resolvable Play Services error shows Google's dialog and leaves the activity
     * open. Any other failure shows a toast and finishes the activity. In every failing case the
     * caller skips loading the map.
     */
    fun readyToGo(): Boolean {
        // Check for Google Play Services
        val availability: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val status = availability.isGooglePlayServicesAvailable(this)
        if (status == ConnectionResult.SUCCESS) {
            // Maps need at least OpenGL ES 2
            if (getVersionFromPackageManager(this) >= 2) {
                return true
            } else {
                Toast.makeText(this, "No maps in your device", Toast.LENGTH_LONG)
                    .show()
                finish()
            }
        } else if (availability.isUserResolvableError(status)) {
            val dialog: Dialog? = GoogleApiAvailability.getInstance().getErrorDialog(this, status, 0)
            dialog?.show()
        } else {

            Toast.makeText(this, "No maps in your device", Toast.LENGTH_LONG).show()
            finish()
        }
        return false
    }


    override fun onDestroy() {
        // Disposing ends the location and state subscribers and any running request countdown
        // before the activity goes away, so none of them touches released views.
        disposables.dispose()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    override fun currentLocation(location: Location) {
        super.currentLocation(location)
    }

    override fun locationData(locationData: LocationData) {
        super.locationData(locationData)
    }

    override fun onGpsConnected(locationGpsService: LocationGpsService) {
        // Kept so the REQUEST_COMPLETED step can call callFetchLocationDetail on it.
        locationService = locationGpsService
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before checkPermissions runs, because the permission callback reads manager to
        // test whether the GPS provider is on.
        manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager


        binding = ActivityLocationTaggingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the screen lit while the user waits for a fix; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


        binding.toolbar.setNavigationOnClickListener {
            finish()
        }


        checkPermissions()
        requestLocationUpdates()

        // When this returns false, readyToGo has already shown a dialog or finished the activity,
        // and no map is requested.
        if (readyToGo()) {
            mapFrag =
                supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            needsInit = savedInstanceState == null
            mapFrag?.getMapAsync(this)

        }

        /**
         *
         * location startup
         *
         * */

        // this is for no button click
        binding.bottomsheet.no.setOnClickListener {
            // Going back to the tag button lets the user start another request instead of
            // accepting the current fix.
            binding.bottomsheet.tagLocation.visibility = View.VISIBLE
            binding.bottomsheet.yesNoActions.visibility = View.GONE
        }

        // yes button click
        binding.bottomsheet.yes.setOnClickListener {
            val intent = Intent()


            // Nothing is returned until some fix has arrived. Without one the run branch only
            // shows a toast and the activity stays open.
            currentLocation?.let {
                intent.putExtra("location", it)


                Log.d("check200", "onCreate: location $currentLocation")

                // This value feeds only the log line below; the extra put further down builds the
                // same JSON again.
                val locationData = if (currentLocationDetail != null) {
                    GsonUtils.toJson(currentLocationDetail)
                } else {

                    val locationData = LocationData()
                    locationData.full_address = "Unresolved Address"
                    GsonUtils.toJson(locationData)
                }

                Log.d("check200", "onCreate: locationData $locationData")

                // The caller gets the Location as a parcelable extra under "location" and the
                // details as a Gson JSON string under "locationData".
                intent.putExtra(
                    "locationData",
                    if (currentLocationDetail != null) {
                        GsonUtils.toJson(currentLocationDetail)
                    } else {

                        val locationData = LocationData()
                        locationData.full_address = "Unresolved Address"
                        GsonUtils.toJson(locationData)
                    }
                )






                // RESULT_OK plus finish hands both extras back to whoever started this activity
                // for a result.
                setResult(RESULT_OK, intent)
                finish()

            }
                ?: run {

                    ToastUtils.showLong("Location not found , Please try again")
                }


        }

        // add a listener on location updates
        binding.bottomsheet.locationTrackingView.additionalCallBack = { locationData, location ->

            // updating location detail
            locationData?.let {
                // Either callback argument may be null, and each is applied only when present. A
                // callback carrying only an address keeps the last location, and the reverse also
                // holds.
                currentLocationDetail = it

            }

            location?.let {
                currentLocation = it
                // currentLocation is what the request countdown reads when it ends. The push into
                // the subject drives the map through the debounced subscriber below.
                __locationUpdate.onNext(it)
            }

        }

        // actual location being grabed
        binding.bottomsheet.tagLocation.setOnClickListener {

            // Entering REQUEST_ASKED starts the countdown pipeline in the state subscriber below.
            __actions.onNext(Actions.REQUEST_ASKED)
        }


        /*

        this observable flows when location exists and updates
        * This needs to know whether map is ready or not
        * This needs to focus on a point in map
         */
        binding.bottomsheet.yesNoActions.visibility = View.GONE

        // debounce passes a fix only after five seconds with no newer one. A burst of fixes one
        // second apart therefore moves the marker once, five seconds after the last. Results are
        // observed on the main thread because they touch the map.
        val __locationUpdateObservable = __locationUpdate
            .debounce(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                // Updates that arrive before the map is ready are dropped, not queued; the next
                // fix after readiness draws the marker.
                if (mapReady) {

                    it?.let {
                        // Feeding the map's own listener lets the my-location layer, enabled
                        // below, follow the same fix as the marker.
                        gMapListener?.onLocationChanged(it)
                        updateMarker(
                            map,
                            it.latitude,
                            it.longitude,
                            "Current Beneficiary",
                            "Location"
                        )

                        // Only the first handled fix recentres and zooms. For fixes A then B, A
                        // moves the camera, zooms to 18 and sets isZoomed, while B only moves the
                        // marker.
                        if (!isZoomed) {
                            val update =
                                CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude))
                            val zoomUpdate = CameraUpdateFactory.zoomTo(18.0f)
                            map?.moveCamera(update)
                            map?.animateCamera(zoomUpdate)
                            isZoomed = !isZoomed
                        }


                    }


                    // Enabled on each handled update. With the custom location source set in
                    // onMapReady, the layer shows positions fed through gMapListener.
                    map?.isMyLocationEnabled = true


                }


            }

        __locationUpdateObservable.addTo(disposables)

        /*** Location requests */

        val __requestActions = __actions.subscribe {
            // Runs synchronously on the thread that calls onNext. REQUEST_ASKED emits
            // REQUEST_IN_PROGRESS from inside this handler, which re-enters it and hits the empty
            // branch.
            when (it) {
                Actions.REQUEST_ASKED -> {

                    // starting request progress
                    binding.bottomsheet.locationTrackingView.findViewById<LottieAnimationView>(R.id.locationLoading)
                        .resumeAnimation()
                    binding.progress.visibility = View.VISIBLE
                    // The button takes no tap while a request runs; completion or failure makes it
                    // clickable again.
                    binding.bottomsheet.tagLocation.isClickable = false
                    binding.bottomsheet.tagLocation.isEnabled = true
                    // Set to false here and back to true on REQUEST_COMPLETED; the failure branch
                    // leaves it unchanged.
                    binding.bottomsheet.locationTrackingView.suspendUpdates = false
                    binding.loadingLocation.visibility = View.VISIBLE
                    binding.progress.progress = 0
                    // A maximum of 10 matches the ten one-second ticks below, so the bar fills
                    // once per attempt.
                    binding.progress.max = 10
                    binding.bottomsheet.openGmaps.visibility = View.GONE


                    __actions.onNext(Actions.REQUEST_IN_PROGRESS)

                    // creating observable

                    val __requestObservable = Observable.create<Location> { emitter ->
                        emitter.setDisposable(Observable.interval(1, TimeUnit.SECONDS)
                            .take(10)

                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { value -> value + 1 }
                            .map { time ->
                                __actions.onNext(Actions.REQUEST_IN_PROGRESS)
                                // Ticks 0 to 9 are shifted to 1 to 10 before reaching here, so
                                // after the last tick the bar reads 10 of 10. The interval's
                                // subscription is the emitter's disposable, so disposing or
                                // retrying the request cancels its countdown.
                                CoroutineScope(Dispatchers.Main).launch {
                                    LogUtils.d("OnNext $time")
                                    binding.progress.progress = time.toInt()
                                }
                            }.subscribeBy(
                                onComplete = {
                                    // resetting view back to normal state
                                    binding.progress.progress = 0
                                    binding.progress.max = 10
                                    // check if currentlocation valid
                                    currentLocation?.let {
                                        // When the countdown ends, the request yields whatever fix
                                        // currentLocation holds at that moment and completes; it
                                        // does not wait for a new fix.
                                        emitter.onNext(it)
                                        emitter.onComplete()
                                    }

                                        // no location, report an error
                                        ?: run {
                                            // The error does not reach the subscriber straight
                                            // away, because retry below resubscribes first.
                                            emitter.onError(Throwable("Location Not found"))

                                        }

                                }

                            ))
                    }

                    // retry(5) resubscribes up to five more times, and each time the ten-second
                    // countdown and the bar restart. A device with no fix reaches REQUEST_FAILED
                    // after six attempts, about 60 seconds, and a fix on any attempt ends the
                    // chain.
                    val observable = __requestObservable
                        .retry(5)
                        .observeOn(AndroidSchedulers.mainThread())


                    // Each tap adds one more subscription to disposables. onError maps to
                    // REQUEST_FAILED and onComplete to REQUEST_COMPLETED through the same subject.
                    observable.subscribeBy(
                        onError = {

                            __actions.onNext(Actions.REQUEST_FAILED)
                        },
                        onComplete = {


                            __actions.onNext(Actions.REQUEST_COMPLETED)
                        },
                        onNext = {
                            // The safe call skips building the update when there is no map.
                            map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude)))
                        }

                    ).addTo(disposables)


                }
                Actions.IDLE -> {}
                // Ends a successful request: the tag button hides, and the Maps shortcut and the
                // yes/no choices appear.
                Actions.REQUEST_COMPLETED -> {

                    // stop loading animation
                    binding.bottomsheet.tagLocation.isClickable = true
                    binding.bottomsheet.tagLocation.visibility = View.GONE
                    binding.bottomsheet.locationTrackingView.findViewById<LottieAnimationView>(R.id.locationLoading)
                        .pauseAnimation()
                    binding.loadingLocation.visibility = View.GONE
                    binding.progress.progress = 0
                    binding.bottomsheet.openGmaps.run {
                        setOnClickListener { openGmapsLatLng() }
                        visibility = View.VISIBLE
                    }
                    binding.bottomsheet.yesNoActions.visibility = View.VISIBLE
                    binding.bottomsheet.locationTrackingView.suspendUpdates = true
                    // Skipped by the safe call if onGpsConnected has not yet delivered a service.
                    locationService?.callFetchLocationDetail()


                }
                Actions.REQUEST_FAILED -> {

                    // Shows a toast and reruns the permission check, which again opens the
                    // location settings request when GPS is off.
                    locationNotFound()
                    binding.bottomsheet.tagLocation.isClickable = true
                    // Restores the tag button so the user can ask again; the yes/no choices stay
                    // hidden.
                    binding.bottomsheet.tagLocation.visibility = View.VISIBLE

                    binding.bottomsheet.locationTrackingView.findViewById<LottieAnimationView>(R.id.locationLoading)
                        .pauseAnimation()
                    binding.loadingLocation.visibility = View.GONE
                    binding.progress.progress = 0
                }
                Actions.REQUEST_IN_PROGRESS -> {


                }
            }

        }

        __requestActions.addTo(disposables)


    }

    private fun locationNotFound() {
        ToastUtils.showLong("Location was not found. Please check settings or restart gps")
        // check requests
        checkPermissions()

    }


    private fun openGmapsLatLng() {

        // Does nothing when no fix has arrived yet.
        currentLocation?.let {
            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals.
            // Latitude 27.5 and longitude 88.25 give
            // "geo:27.500000,88.250000?q=27.500000,88.250000 ( Beneficiary)", a point plus a
            // labelled query.
            val geoUri = String.format(
                Locale.ENGLISH,
                "geo:%f,%f?q=%f,%f ( Beneficiary)",
                it.latitude,
                it.longitude,
                it.latitude,
                it.longitude
            )
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))

            // With no app to handle the geo URI, startActivity throws ActivityNotFoundException,
            // which is caught here and turned into a toast.
            try {
                startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                ToastUtils.showLong("No google maps installed , please try later")
            }

        }


    }

    /* Location update methods*/

    @Throws(Settings.SettingNotFoundException::class)
    fun checkLocationMode() {
        // Throws Settings.SettingNotFoundException if LOCATION_MODE cannot be read. Only
        // high-accuracy mode passes silently; any other mode shows a toast and opens the system
        // location settings screen.
        val locationMode = Settings.Secure.getInt(
            contentResolver, Settings.Secure.LOCATION_MODE
        )
        when (locationMode) {
            Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
            -> {
            }
            else -> {
                ToastUtils.showLong("Please set location to High accuracy")
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

            }
        }
    }

    /**
     * DeprecationLevel.ERROR makes any Kotlin call to this method a compile error. Callers are
     * pointed to LocationRoot.displayLocationSettingsRequest, which checkPermissions uses.
     */
    @Deprecated(
        "Use LocationRoot.displayLocationSettingsRequest",
        ReplaceWith("LocationRoot.displayLocationSettingsRequest(this@LocationTaggingActivity)"),
        DeprecationLevel.ERROR
    )
    private fun displayLocationSettingsRequest(context: Context) {
        val googleApiClient = GoogleApiClient.Builder(context).addApi(LocationServices.API).build()
        googleApiClient.connect()
        // The request asks for high accuracy with a 10000 ms interval and a 5000 ms fastest
        // interval. It only describes the settings the check runs against; no updates are
        // requested from it.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(
            googleApiClient,
            builder.build()
        )
        result.setResultCallback(object : ResultCallback<LocationSettingsResult> {
            override fun onResult(result: LocationSettingsResult) {
                // The client is needed only for the settings check, so it is disconnected as soon
                // as the result arrives.
                googleApiClient.disconnect()
                val status = result.status
                when (status.getStatusCode()) {
                    LocationSettingsStatusCodes.SUCCESS -> Log.i(
                        "Location_Sample_Logs",
                        "All location settings are satisfied."
                    )
                    // The resolution dialog reports back under REQUEST_PLAY_SERVICE_LOCATION, and
                    // onActivityResult finishes the activity if the user cancels it.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Log.i(
                            "Location_Sample_Logs",
                            "Location settings are not satisfied. Show the user a dialog to upgrade location settings "
                        )
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(
                                this@LocationTaggingActivity,
                                REQUEST_PLAY_SERVICE_LOCATION
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            ToastUtils.showLong("Location settings are inadequate, Check Google play services")
                            Log.i("Location_Sample_Logs", "PendingIntent unable to execute request.")
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> { // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        ToastUtils.showLong("Location settings are inadequate, Check Google play services")
                        Log.i(
                            "Location_Sample_Logs",
                            "Location settings are inadequate, and cannot be fixed here. Dialog not created."
                        )
                    }
                }
            }
        })
    }

    private fun checkPermissions() {

        // Asks for fine and coarse location together; allGranted is true only when both are
        // granted.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // With permission granted but GPS off, the settings request is shown instead
                    // of starting updates. Otherwise updates are requested here, a second time
                    // after the call in onCreate.
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        LocationRoot.displayLocationSettingsRequest(this@LocationTaggingActivity)

                    } else {
                        requestLocationUpdates()
                    }

                } else {
                    val builder = MaterialAlertDialogBuilder(this)
                        .setTitle("Warning")
                        .setMessage("You have denied permissions , app will exit now")
                        .setPositiveButton("OK") { dialog, which -> finish() }
                    // The dialog cannot be cancelled, so the only way out is OK, which finishes
                    // the activity.
                    builder.setCancelable(false)
                    builder.show()
                }
            }
    }

    /**
     * Returns the device's OpenGL ES major version. It falls back to 1 when the feature list is
     * empty, no entry has a null name, or the reported version is undefined.
     */
    private fun getVersionFromPackageManager(context: Context): Int {
        val packageManager = context.packageManager
        val featureInfos = packageManager.systemAvailableFeatures
        if (featureInfos != null && featureInfos.isNotEmpty()) {
            for (featureInfo in featureInfos) {
                // Null feature name means this feature is the open gl es version feature.
                if (featureInfo.name == null) {
                    return if (featureInfo.reqGlEsVersion != FeatureInfo.GL_ES_VERSION_UNDEFINED) {
                        getMajorVersion(featureInfo.reqGlEsVersion)
                    } else {
                        1 // Lack of property means OpenGL ES version 1
                    }
                }
            }
        }
        return 1
    }
    /* activity callbacks*/

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A cancelled settings resolution dialog ends the activity; any other result code
            // leaves it open.
            REQUEST_PLAY_SERVICE_LOCATION -> if (resultCode == RESULT_CANCELED) {

                finish()
            }
        }
    }
    /* methods*/

    private fun getMajorVersion(glEsVersion: Int): Int {
        // Keeps the upper 16 bits, where the major version sits. For 0x00030001, masking gives
        // 0x00030000 and shifting right by 16 gives 3.
        return glEsVersion and -0x10000 shr 16
    }

    companion object {
        const val REQUEST_LOCATION_RETRIEVE = 2426
        /**
         * Request code for the settings resolution dialog; onActivityResult matches it.
         */
        const val REQUEST_PLAY_SERVICE_LOCATION = 2424
        const val TAG = "LocationTaggingActivity"

    }
}
