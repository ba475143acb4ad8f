/*
 * Lists photos and documents queued offline for upload. The queue is read from Hawk under
 * OFFLINE_IMAGE_KEY and narrowed to one beneficiary when one is passed in. Each entry names a file
 * in the app's files directory, and each row can show it as a thumbnail, open it full screen,
 * delete it or upload it. uploadImage shows a blocking dialog and sends the file with the latest
 * address from the location listener. On success it deletes the file and the Hawk entry, and the
 * row is then marked done in memory. Phase labels picked for an upload collect in phaseArr.
 */
package com.alnorex.sense24.frags

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.gelostech.genericrecycleradapter.AdapterCallback
import com.gelostech.genericrecycleradapter.RecyclerViewAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.talderia.LocationRoot
import com.talderia.LocationUpdateListener
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.BENEFICIARY_DATA
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.FragPendingUploadsBinding
import com.alnorex.sense24.databinding.ModelPendingUploadBinding
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.OfflineImageModel
import com.alnorex.sense24.models.Phase
import com.alnorex.sense24.providers.ApiProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import java.io.File
import java.util.Date
import com.alnorex.sense24.loadingShimmer
import com.alnorex.sense24.retryBtn

/**
 * Hawk key for the whole offline queue, which all beneficiaries share; entries are told apart by
 * BeneficiaryId.
 */
const val OFFLINE_IMAGE_KEY = "OFFLINE_IMAGE_KEY"

class PendingUploadsFragment : BaseFragment() {
    /**
     * Latest location details from the listener registered in onCreate; it stays null until the
     * first update, and uploads then send a fixed placeholder address instead.
     */
    var locationDataRef: LocationData? = null
    /**
     * Selected phases keyed by phase Id, so ticking the same phase twice keeps one entry; it lives
     * on the fragment, so selections carry over between dialogs until it is cleared.
     */
    val phaseArr = HashMap<Int, String>()
    /**
     * In-memory copy of the listed entries, newest first; row positions index into this list.
     */
    var benImages = arrayListOf<OfflineImageModel>()
    lateinit var binding: FragPendingUploadsBinding

    lateinit var rAdapter: RecyclerViewAdapter<ModelPendingUploadBinding>
    /**
     * Null means no filter, and every queued entry is listed.
     */
    var beneficiary: Beneficiary? = null
    var retryDrawable: Drawable? = null
    var tickDrawable: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A blank or missing BENEFICIARY_DATA leaves beneficiary null instead of parsing an empty
        // string.
        arguments?.let {
            val ben: String? = it.getString(BENEFICIARY_DATA)
            ben?.takeIf { s -> s.isNotBlank() }
                ?.let { s -> beneficiary = Beneficiary.fromString(s) }
        }

        activity?.let {
            // Asks the user to turn on location settings so that an address can be attached to
            // uploads.
            LocationRoot.displayLocationSettingsRequest(it)
        }

        // Only onLocationData stores anything; the Location object itself is ignored.
        LocationRoot.getInstance()?.locationListenerManager?.addListener(LocationUpdateListener(object : LocationUpdateListener.ILocationUpdate {

            override fun onLocationAndData(location: Location?, locationData: LocationData?) {
                super.onLocationAndData(location, locationData)
            }


            override fun onLocation(location: Location) {
            }

            override fun onLocationData(locationData: LocationData) {
                locationDataRef = locationData
            }
        }))

    }

    companion object {
        /**
         * A null beneficiary gives an empty bundle, so onCreate leaves beneficiary null and the
         * screen lists the whole queue.
         */
        fun makeFragment(ben: Beneficiary?): PendingUploadsFragment {
            return PendingUploadsFragment().apply {
                arguments = Bundle().apply {
                    ben?.run {
                        putString(BENEFICIARY_DATA, toString())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragPendingUploadsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both icons are loaded once here and reused by every row to show its upload state.
        tickDrawable = ContextCompat.getDrawable(get_context(), R.drawable.ic_done_all_black_24dp)
        retryDrawable =
            ContextCompat.getDrawable(get_context(), R.drawable.ic_restore_page_black_24dp)

        rAdapter = RecyclerViewAdapter(object : AdapterCallback<ModelPendingUploadBinding> {
            override fun setViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ModelPendingUploadBinding {
                return ModelPendingUploadBinding.inflate(inflater, parent, false)
            }

            override fun onViewClicked(view: ModelPendingUploadBinding, item: Any) {
                // A row acts through its own views.
            }

            override fun bindViews(
                binding: ModelPendingUploadBinding,
                item: Any,
                position: Int
            ) {
                val itemData = item as OfflineImageModel
                // Rows bind only while the fragment is attached to an activity, because the file
                // path needs its filesDir; the loading group is reset first because row views are
                // reused.
                activity?.let { activ ->
                    hideLoading(binding)
                    // generatedTimeStamp is read as milliseconds since the epoch; the text reads
                    // "Type - Image , clicked on " followed by the formatted time.
                    val dateTime =
                        TimeUtils.date2String(Date(itemData.generatedTimeStamp), "dd/MM/yyyy hh:mm")
                    binding.desc.text =
                        "Type - ${if (itemData.isImageOrDocument) "Image" else "Document"} , clicked on $dateTime"


                    // submit() loads into no view, so the listener has to set the bitmap itself;
                    // returning true tells Glide the result was handled, and a failed load sets
                    // nothing.
                    Glide.with(get_context())
                        .asBitmap()
                        .timeout(60000)
                        .load(File(activ.filesDir, itemData.fileName).absolutePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .addListener(object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return true;
                            }

                            override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any?,
                                target: Target<Bitmap>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                resource?.let {
                                    // Glide may call back off the main thread, so setting the
                                    // bitmap is posted to the main looper.
                                    Handler(Looper.getMainLooper()).post {
                                        binding.img.setImageBitmap(resource)
                                    }
                                }
                                return true;
                            }

                        })
                        .submit()

                    // uplaodStatus picks both the label and the icon: true shows Success with the
                    // tick, false shows Try again with the retry icon.
                    binding.status.setText(if (itemData.uplaodStatus) "Success" else "Try again")
                    binding.icon.setImageDrawable(if (itemData.uplaodStatus) tickDrawable else retryDrawable)

                    binding.loading.setOnClickListener { iconView ->
                        if (itemData.uplaodStatus) {

                        } else {
                            iconView.setVisibility(View.VISIBLE)
                        }
                    }

                    // Opens a full-screen dialog right away and decodes the file again, fitted to
                    // center, into the zoomable view, which fills in once the load ends.
                    binding.img.setOnClickListener {
                        activity?.let { activity ->
                            val dialog = DialogUtils.constructFullScreen(
                                get_context(),
                                R.layout.model_scaling_view
                            )
                            Glide.with(get_context())
                                .asBitmap()
                                .timeout(60000)
                                .fitCenter()
                                .load(File(activity.filesDir, itemData.fileName))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .addListener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        return true
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        resource?.let { bmp ->
                                            Handler(
                                                Looper.getMainLooper()
                                            ).post {
                                                // The view is looked up inside this tap's dialog,
                                                // because a new dialog is built for each tap.
                                                dialog.findViewById<SubsamplingScaleImageView>(
                                                    R.id.scalingImgView
                                                ).setImage(ImageSource.bitmap(bmp))
                                            }
                                        }
                                        return true;
                                    }

                                })
                                .submit()


                            dialog.show()
                        }
                    }

                    // Deletes the file and its Hawk entry, then drops the same index from
                    // benImages; position is the one captured when this row was bound.
                    binding.deleteAction.setOnClickListener {
                        removeImageHAWK(benImages[position].fileName)
                        benImages.removeAt(position)
                        rAdapter.clearItems()
                        // Refills the adapter from benImages so the rows match the in-memory list.
                        rAdapter.addItems(benImages)
                        rAdapter.notifyItemRemoved(position)
                    }

                    // The upload button, the icon and the status text all start the same upload
                    // for this row's entry; success marks the row done, and failure shows Try
                    // again so the user can tap once more.
                    binding.loading.setOnClickListener {
                        uploadImage(itemData) {
                            it.run {
                                if (ActionStatus) {
                                    // updateCompleted only flips the in-memory flag, because
                                    // uploadImage has already removed the Hawk entry and the file.
                                    updateCompleted(position)
                                    hideLoading(binding)
                                    binding.status.setText(if (ActionStatus) "Success" else "Try again")
                                    binding.icon.setImageDrawable(if (ActionStatus) tickDrawable else retryDrawable)
                                } else {
                                    hideLoading(binding)
                                    binding.status.setText(if (ActionStatus) "Success" else "Try again")
                                    binding.icon.setImageDrawable(if (ActionStatus) tickDrawable else retryDrawable)
                                }
                            }

                        }
                    }
                    // Same upload flow as the upload button, so tapping the icon also retries.
                    binding.icon.setOnClickListener {
                        uploadImage(itemData) {
                            it.run {
                                if (ActionStatus) {
                                    updateCompleted(position)
                                    hideLoading(binding)
                                    binding.status.setText(if (ActionStatus) "Success" else "Try again")
                                    binding.icon.setImageDrawable(if (ActionStatus) tickDrawable else retryDrawable)
                                } else {
                                    hideLoading(binding)
                                    binding.status.setText(if (ActionStatus) "Success" else "Try again")
                                    binding.icon.setImageDrawable(if (ActionStatus) tickDrawable else retryDrawable)
                                }
                            }

                        }
                    }
                    binding.status.setOnClickListener {
                        uploadImage(itemData) {
                            it.run {
                                if (ActionStatus) {
                                    updateCompleted(position)
                                    hideLoading(binding)
                                    binding.status.setText(if (ActionStatus) "Success" else "Try again")
                                    binding.icon.setImageDrawable(if (ActionStatus) tickDrawable else retryDrawable)
                                } else {
                                    hideLoading(binding)
                                    binding.status.setText(if (ActionStatus) "Success" else "Try again")
                                    binding.icon.setImageDrawable(if (ActionStatus) tickDrawable else retryDrawable)
                                }
                            }

                        }
                    }
                }

            }

        })

        binding.recycler.run {
            layoutManager = LinearLayoutManager(get_context())
            adapter = rAdapter
        }

        // Loaded after the adapter is attached; nothing is fetched over the network, so the
        // shimmer and retry button are hidden right away.
        benImages = getSavedBenImages()
        rAdapter.addItems(benImages)

        binding.recycler.loadingShimmer().invisible()
        binding.recycler.retryBtn().invisible()
    }

    /**
     * Rebuilds the whole list so that the row at position shows Success; position must still be a
     * valid index into benImages.
     */
    fun updateCompleted(position: Int) {
        benImages[position].uplaodStatus = true
        rAdapter.clearItems()
        rAdapter.addItems(benImages)
        rAdapter.notifyDataSetChanged()
    }

    /**
     * Documents skip the phase dialog: phaseArr is reset to the single label "Document", which
     * gives phases "Document,", and the upload starts at once. Images first fetch the phase types
     * and let the user pick from them.
     */
    fun getPhases(
        view: ModelPendingUploadBinding,
        offlineImageModel: OfflineImageModel,
        callBack: (ActionMessage) -> Unit
    ) {
        if (!offlineImageModel.isImageOrDocument) {
            phaseArr.clear()
            phaseArr[0] = "Document"
            offlineImageModel.phases = buildPhaseFromMaptoString()
            uploadImage(offlineImageModel, callBack)
            return
        }
        showLoading(view)
        ApiProvider.getPhaseTypes(get_context(), false) { phases, strings ->

            val phaseStrings = Array<String>(phases.size) { "" }
            phases.forEachIndexed { index, phase ->
                phaseStrings[index] =
                    "${phase.Description} , ${phase.DisplayValue}"
            }

            // Loading is hidden before the dialog opens, so the row stays usable if the user
            // cancels.
            hideLoading(view)
            getPhasesAndInitUpload(phaseStrings, phases, view, offlineImageModel) {
                callBack(it)
            }

        }
    }

    fun saveBenImages(position: Int) {
        rAdapter.notifyDataSetChanged()
        // Writes benImages under the same key that getSavedBenImages and removeImageHAWK read.
        // benImages is the listed part of the queue, newest first, so the other beneficiaries'
        // entries are kept and the stored order is turned back.
        val others = Hawk.get(OFFLINE_IMAGE_KEY, arrayListOf<OfflineImageModel>())
            .filter { beneficiary != null && it.BeneficiaryId != beneficiary?.BeneficiaryId }
        Hawk.put(OFFLINE_IMAGE_KEY, ArrayList(others + benImages.reversed()))
    }

    /**
     * Reads the whole queue and keeps the entries whose BeneficiaryId matches, or all entries when
     * there is no beneficiary; the result is reversed so the last stored entry comes first.
     */
    fun getSavedBenImages(): ArrayList<OfflineImageModel> {
        var filteredList = arrayListOf<OfflineImageModel>()
        val newList: ArrayList<OfflineImageModel> = Hawk.get(OFFLINE_IMAGE_KEY, arrayListOf())


        if (beneficiary != null) {
            newList.forEach {
                if (it.BeneficiaryId == beneficiary?.BeneficiaryId) {
                    filteredList.add(it)
                }
            }
        } else {
            filteredList.addAll(newList)
        }

        filteredList.reverse()
        return filteredList
    }

    /**
     * Appends each phaseArr value followed by a comma, in HashMap order, so the labels "A" and "B"
     * give "A,B," or "B,A,"; an empty map gives an empty string.
     */
    fun buildPhaseFromMaptoString(): String {
        val phaseBuilder = StringBuilder()
        phaseArr.entries.forEach {
            phaseBuilder.append(it.value).append(",")
        }
        return phaseBuilder.toString()
    }

    /**
     * Shows a non-cancelable wait dialog, then sends the entry's file, phases, timestamp and
     * stored location text, plus the current address or a placeholder when none has arrived. The
     * reply appears as a toast, prefixed with Error on failure, and the dialog is closed. A true
     * ActionStatus removes the file and its queue entry, and the callback runs in either case.
     */
    fun uploadImage(
        offlineImageModel: OfflineImageModel,
        callBack: (ActionMessage) -> Unit
    ) {
        val dialog = MaterialAlertDialogBuilder(get_context()).apply {
            setView(R.layout.model_upload_dialog)
            setIcon(R.drawable.sgaysense)
            setTitle("Please wait...")
            setCancelable(false)
        }
        dialog.create().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // show() returns the displayed dialog, and the callback closes that dialog through this.
        dialog.show().apply {
            ApiProvider.uploadImage(
                get_context(),
                offlineImageModel.BeneficiaryId,
                offlineImageModel.phases,
                locationDataRef?.full_address ?: "User uploaded without any location received",
                File(
                    get_context().filesDir,
                    offlineImageModel.fileName
                ),
                offlineImageModel.generatedTimeStamp,
                offlineImageModel.locationAsText
            ) { actionMessage, isError ->
                LogUtils.d(actionMessage)
                if (isError) {
                    ToastUtils.showLong("Error ${actionMessage.MessageText}")
                } else {
                    ToastUtils.showLong(actionMessage.MessageText)
                }
                DialogUtils.hideFullScreenLoadingDialog(this)
                actionMessage.run {
                    if (ActionStatus) {
                        removeImageHAWK(offlineImageModel.fileName)
                    }
                    callBack(actionMessage)
                }
            }
        }
    }

    /**
     * Deletes the file and ignores any failure, then removes one queue entry with that fileName;
     * with duplicates the last match is removed, and with no match the list is written back
     * unchanged.
     */
    fun removeImageHAWK(fileName: String) {
        try {
            // remove actual image
            File(get_context().filesDir, fileName).delete()
        } catch (e: Exception) {

        }
        var position = -1
        val newList: ArrayList<OfflineImageModel> = Hawk.get(OFFLINE_IMAGE_KEY, arrayListOf())
        newList.forEachIndexed { index, offlineImageModel ->
            if (offlineImageModel.fileName == fileName) {
                position = index
            }
        }
        if (position != -1 && position <= newList.lastIndex) {
            newList.removeAt(position)
        }
        Hawk.put(OFFLINE_IMAGE_KEY, newList)


    }

    /**
     * Shows a multi-choice dialog of phases, all starting unchecked; each tick stores
     * "DisplayValue_Description" under the phase Id, and each untick removes it. Okay uploads only
     * when phaseArr holds at least one phase and otherwise shows a toast asking for one; cancel
     * does nothing.
     */
    fun getPhasesAndInitUpload(
        phasesString: Array<String>,
        phaseList: ArrayList<Phase>,
        view: ModelPendingUploadBinding,
        offlineImageModel: OfflineImageModel,
        callBack: (ActionMessage) -> Unit
    ) {
        var builder = MaterialAlertDialogBuilder(get_context())
        builder.setPositiveButton("Okay") { _, _ ->
            showLoading(view)
            if (!phaseArr.isEmpty()) {
                offlineImageModel.phases = buildPhaseFromMaptoString()
                uploadImage(offlineImageModel, callBack)
            } else {
                ToastUtils.showLong("AT least one phase must be selected")
            }
        }
        builder.setNegativeButton("cancel") { _, _ ->
        }
        val booleanArr = BooleanArray(phasesString.size)
        for (x in 1..booleanArr.size) {
            booleanArr[x - 1] = false
        }

        builder.setMultiChoiceItems(
            phasesString,
            booleanArr
        ) { dialog, position, isChecked ->
            if (isChecked) {
                phaseArr[phaseList[position].Id] =
                    "${phaseList[position].DisplayValue}_${phaseList[position].Description}"
            } else {
                phaseArr.remove(phaseList[position].Id)
            }
        }
        builder.show()
    }

    /**
     * Swaps the row from its normal views to its loading group; hideLoading reverses the swap.
     */
    fun showLoading(view: ModelPendingUploadBinding) {
        view.loadingGroup.setVisibility(View.VISIBLE)
        view.nonLoadingGroup.setVisibility(View.GONE)
    }

    fun hideLoading(view: ModelPendingUploadBinding) {
        view.loadingGroup.setVisibility(View.GONE)
        view.nonLoadingGroup.setVisibility(View.VISIBLE)

    }
}
