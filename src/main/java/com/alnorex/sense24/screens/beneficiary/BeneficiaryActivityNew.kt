/*
 * Shows one beneficiary. onCreate parses it from the intent's JSON extra, builds the bindings, and
 * fills the views once ben_core.getBenDetail returns, then asks for camera, storage and location
 * permissions. A location listener keeps the latest Location and LocationData for later posts; it
 * is registered in onStart and removed in onDestroy. onActivityResult sends gallery, crop and
 * camera results to ben_core. It sends location-tagging results to the pending
 * afterLocationInvokedTaggingActivity lambda. Reloading is done by finishing and restarting with
 * the same intent, as in refresh, updateBen and the tagging flow.
 */
package com.alnorex.sense24.screens.beneficiary

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.talderia.LocationRoot
import com.talderia.LocationUpdateListener
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.FullScreenDialog
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityBeneficiaryNewBinding
import com.alnorex.sense24.databinding.ModelBeneficiaryDateSelectBinding
import com.alnorex.sense24.databinding.ModelBenficiaryActionsBinding
import com.alnorex.sense24.databinding.ModelBenficiaryPercentageBinding
import com.alnorex.sense24.databinding.ModelLayoutBenficiaryHeadingBinding
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.libraries.guolindev.PermissionX
import com.alnorex.sense24.libraries.talderia.LocationBaseActivity
import com.alnorex.sense24.libraries.talderia.LocationGpsService
import com.alnorex.sense24.libraries.talderia.LocationTaggingActivity
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.ProgressBeneficiary
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.providers.gson

import java.io.File
import java.util.Date

/**
 * A plain val rather than const; dispatchTakePictureIntent uses it, and onActivityResult's final
 * else branch checks it.
 */
val REQUEST_IMAGE_CAPTURE = 1
const val REQUEST_TAG_LOCATION = 6785
const val TAG = "TAG"
/**
 * Matches the literal "BENEFICIARY_DATA" key that onCreate and invokeTagBenLocation read and write
 * directly.
 */
const val BENEFICIARY_DATA = "BENEFICIARY_DATA"

class BeneficiaryActivityNew : LocationBaseActivity() {
    private var bundle: Bundle? = null


    override fun onResume() {
        super.onResume()
    }

    /**
     * Hides every id in actionButtons by looking each one up in the activity's layout.
     */
    fun hideBenActions() {
        actionButtons.forEach { findViewById<View>(it).visibility = View.GONE }
    }

    /**
     * Needs progressBen from getBenDetail; while it is null, only a toast is shown. Any response,
     * success or not, restarts the screen through refresh.
     */
    fun updateBen() {
        if (progressBen == null) {
            ToastUtils.showLong("Some server error")
            return
        }
        var dialog = DialogUtils.showFullScreenLoadingDialog(this)
        ApiProvider.updateBeneficiaryProgress(this, this.progressBen!!) { actimsg, sucess ->
            ToastUtils.showLong(actimsg.MessageText)
            DialogUtils.hideFullScreenLoadingDialog(dialog)
            refresh()
        }


    }

    var fullScreenProgressDialog: FullScreenDialog? = null
    val uploadOptions = arrayOf("Take Image", "Upload Image")
    /**
     * Set by the second request in getBenDetail; it is null until that returns.
     */
    var progressBen: ProgressBeneficiary? = null

    /**
     * Fragments added through addFragment are popped one at a time before the activity itself
     * handles back.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }
    }


    companion object {
        const val REQUEST_GALLERY_IMAGE = 23423
    }


    override fun onStart() {
        super.onStart()
        // Registered on every start but removed only in onDestroy, so updates keep arriving while
        // the activity is stopped.
        LocationRoot.getInstance()?.locationListenerManager?.addListener(locationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationRoot.getInstance()?.locationListenerManager?.removeListener(locationListener)
    }

    /**
     * Keeps the latest fix in locationRef and locationDataRef; invokeStopBen reads both when it
     * posts a comment.
     */
    val locationListener = LocationUpdateListener(object : LocationUpdateListener.ILocationUpdate {
        override fun onLocation(location: Location) {
            locationRef = location
        }

        override fun onLocationData(locationData: LocationData) {

            locationDataRef = locationData
        }
    })
    var locationRef: Location? = null
    var locationDataRef: LocationData? = null


    /**
     * The order matters here. beneficiary and binding must exist before getBenDetail runs, because
     * the request sends beneficiary and the callback writes binding.noticeProgress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LocationRoot.displayLocationSettingsRequest(this)
        super.onCreate(savedInstanceState)
        bundle = savedInstanceState
        intent?.let {
            beneficiary =
                gson.fromJson(it.getStringExtra("BENEFICIARY_DATA"), Beneficiary::class.java)
        }
        binding = ActivityBeneficiaryNewBinding.inflate(layoutInflater)
        binding_ben_actions = binding.layoutBenActions
        binding_ben_percent = binding.layoutProgressBen
        binding_ben_date_selector = binding.layoutBenDateSelector
        binding_allotment = binding.layoutAllomentNumber
        binding_form_id = binding.layoutFormId
        binding_block = binding.layoutBlock
        binding_gpu = binding.layoutGpu

        setContentView(binding.root)
        this.ben_core = ben_core(this)
        // false lets a cached detail answer. A BeneficiaryId of -1 closes the screen before any
        // view is filled or any permission is requested.
        ben_core.getBenDetail(false) {
            // A beneficiaryId of -1 marks a failed load.
            if (beneficiary.BeneficiaryId == -1) {
                ToastUtils.showLong("Server error , try later")
                finish()
                return@getBenDetail
            }
            ben_core.uploadImageImpl()
            ben_core.uploadDocumentImpl()
            ben_core.click_actions()

            // Any fractional part of Progress is dropped by toInt, so the bar and the text show
            // the same whole number.
            binding_ben_percent.progressBar.progress = beneficiary.Progress.toInt()
            binding_ben_percent.progressPercentage.text = beneficiary.Progress.toInt().toString()
            // A null distance leaves the text null; roadDistanceLayout is hidden further down in
            // that case.
            binding.distanceFromRoadTxt.text = beneficiary.ActualDistanceFromRoad?.let { "$it M" }
            // Each heading row gets a title only when its value is present; otherwise it keeps the
            // layout's defaults.
            beneficiary.GPU?.let { gpu ->
                binding_gpu.titleName.text = "GPU"
                binding_gpu.titleDesc.text = gpu
            }
            beneficiary.FormId?.let { frmId ->
                binding_form_id.titleName.text = "Form Identification"
                binding_form_id.titleDesc.text = frmId.toString()
            }
            beneficiary.Block?.let { block ->
                binding_block.titleName.text = "Block"
                binding_block.titleDesc.text = block.toString()
            }
            beneficiary.AllotmentNumber?.let { allotmentNumber ->
                binding_allotment.titleName.text = "Allotment number"
                binding_allotment.titleDesc.text = allotmentNumber.toString()
            }

            beneficiary.BeneficiaryName?.let {
                binding.benName.text = it
            }
            beneficiary.LocationKnownName?.let {
                // The zip code follows two spaces; a null zip code adds nothing after them.
                binding.address.text = it + "  " + (beneficiary.ZipCode ?: "")
            }
            // The timestamps are passed to Date(Long) as epoch millis and shown as dd/MM/yyyy; a
            // null date shows "Set DATE" instead.
            beneficiary.tsStartDate?.let {
                binding_ben_date_selector.startDate.text =
                    TimeUtils.date2String(Date(it), "dd/MM/yyyy")
            } ?: kotlin.run {
                binding_ben_date_selector.startDate.text = "Set DATE"
            }

            beneficiary.tsEndDate?.let {
                binding_ben_date_selector.endDate.text =
                    TimeUtils.date2String(Date(it), "dd/MM/yyyy")
            } ?: kotlin.run {
                binding_ben_date_selector.endDate.text = "Set DATE"

            }


            // The distance check below also sets tagBeneficiaryDistanceFromRoad, so that button's
            // final visibility depends only on ActualDistanceFromRoad.
            if (beneficiary.LocationAsText == null) {
                binding.address.visibility = View.GONE
                binding.tagBeneficiaryDistanceFromRoad.visibility = View.VISIBLE
                binding.openGMapsWithLatLong.visibility = View.INVISIBLE
            } else {
                binding.openGMapsWithLatLong.visibility = View.VISIBLE
                binding.address.visibility = View.VISIBLE
                binding.tagBeneficiaryDistanceFromRoad.visibility = View.GONE
            }
            if (beneficiary.ActualDistanceFromRoad == null) {
                binding.tagBeneficiaryDistanceFromRoad.visibility = View.VISIBLE
                binding.roadDistanceLayout.visibility = View.GONE
            } else {
                binding.tagBeneficiaryDistanceFromRoad.visibility = View.GONE
                binding.roadDistanceLayout.visibility = View.VISIBLE
            }

            // Permissions are requested only after the data is shown. If all are granted, the
            // location settings prompt runs again; otherwise the denied ones are listed in a toast
            // and the screen stays open.
            PermissionX.init(this).permissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ).request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    LocationRoot.displayLocationSettingsRequest(this)
                } else {
                    Toast.makeText(
                        this,
                        "These permissions are denied: $deniedList",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Reads the DISPLAY_NAME column from the first row of the query, then closes the cursor before
     * returning.
     */
    private fun queryName(resolver: ContentResolver, uri: Uri): String {
        val returnCursor: Cursor = resolver.query(uri, null, null, null, null)!!
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name: String = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }


    /**
     * Stores the work to run when the tagging activity returns, then starts it. The stored lambda
     * parses the beneficiary again from this activity's original intent extra, not from the
     * current beneficiary field.
     */
    fun invokeTagBenLocation() {
        this.afterLocationInvokedTaggingActivity = { currentLocation, locatonData ->
            var dialog = DialogUtils.showFullScreenLoadingDialog(this)
            ApiProvider.postTagBeneficiaryLocation(
                this,
                Gson().fromJson(
                    intent.getStringExtra("BENEFICIARY_DATA"),
                    Beneficiary::class.java
                ),
                locatonData,
                currentLocation
            ) { actimsg, sucess ->
                ToastUtils.showLong(actimsg.MessageText)
                DialogUtils.hideFullScreenLoadingDialog(dialog)
                // Reloads with network priority so the new tag is fetched. The intent restarted
                // here is the activity's own intent, not the tagging intent declared below.
                ben_core.getBenDetail(true) {
                   startActivity(intent)
                    finish()
                }
            }
        }
        val intent = Intent(this, LocationTaggingActivity::class.java)
        intent.putExtra("BENEFICIARY_DATA", beneficiary.toString())
        // Result is handled in onActivityResult under the location tagging request code
        startActivityForResult(intent, REQUEST_TAG_LOCATION)
    }

    fun refresh() {
        finish()
        startActivity(intent)

    }

    private fun getCacheImagePath(fileName: String): Uri {
        val path = cacheDir
        // Makes sure the cache directory exists before FileProvider maps a file inside it. The
        // "$packageName.fileprovider" authority must match the manifest provider entry.
        if (path?.exists() != true) path?.mkdirs()
        val imagePath = File(path, fileName)
        return FileProvider.getUriForFile(this, "$packageName.fileprovider", imagePath)
    }

    /**
     * Defaults to a no-op, so a tagging result does nothing unless invokeTagBenLocation has set
     * this lambda in the current instance.
     */
    var afterLocationInvokedTaggingActivity: (location: Location, data: LocationData?) -> Unit =
        { currentLocation, data ->

        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GALLERY_IMAGE) {
            if (resultCode == RESULT_OK) {
                // A successful gallery pick passes its Uri straight to cropImage.
                ben_core.cropImage(data!!.data!!)
            }
        } else if (requestCode == 69) {
            // Crop result
            ben_core.handleUCropResult(data)
        } else if (requestCode == REQUEST_TAG_LOCATION) {
            // Location tagging result
            if (resultCode == RESULT_OK) {
                // The tagging activity returns the Location as a Parcelable and the LocationData
                // as a JSON string; the lambda runs only when the Location is present.
                val location: Location? = data?.getParcelableExtra("location")
                val locationData: LocationData? = data?.getStringExtra("locationData")?.let {
                    GsonUtils.fromJson<LocationData>(it, LocationData::class.java)
                }
                if (location != null) {
                    afterLocationInvokedTaggingActivity.invoke(location, locationData)
                } else {
                    ToastUtils.showLong("Failed to retrieve location , please try again")
                }
            } else {
                ToastUtils.showLong("Failed to retrieve location , please try again")
            }
        } else {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                if (resultCode == RESULT_OK) {
                    // currentPhotoPath is null when createImageFile has not succeeded in this
                    // process, so there is no file to read.
                    if (currentPhotoPath == null) {
                        ToastUtils.showLong("Please use the gallery to upload.")
                        return;
                    }
                    ben_core.cropImage(Uri.fromFile(File(currentPhotoPath)));
                }
            } else if (requestCode == 9877) {

                refresh()
            } else if (requestCode == LocationRoot.REQUEST_PLAY_SERVICE_LOCATION) {
                // Cancelling the location-services prompt closes the screen.
                if (resultCode == RESULT_CANCELED) {

                    finish()
                }
            }
        }
    }


    /**
     * Fragments go into R.id.fragmentHost and onto the back stack under id, which onBackPressed
     * pops.
     */
    fun addFragment(
        supprtFragmentManager: FragmentManager,
        fragment: Fragment,
        id: String
    ) {
        supprtFragmentManager.beginTransaction().add(R.id.fragmentHost, fragment)
            .addToBackStack(id).commit()
    }

    lateinit var binding: ActivityBeneficiaryNewBinding
    lateinit var beneficiary: Beneficiary
    /**
     * Read once on first access, so later changes to beneficiary by getBenDetail do not reach it.
     */
    val isReadOnlyBen by lazy { beneficiary.IsReadOnly }
    lateinit var ben_core: ben_core
    lateinit var binding_ben_percent: ModelBenficiaryPercentageBinding
    lateinit var binding_ben_actions: ModelBenficiaryActionsBinding
    lateinit var binding_ben_date_selector: ModelBeneficiaryDateSelectBinding
    lateinit var binding_allotment: ModelLayoutBenficiaryHeadingBinding
    lateinit var binding_form_id: ModelLayoutBenficiaryHeadingBinding
    lateinit var binding_block: ModelLayoutBenficiaryHeadingBinding
    lateinit var binding_gpu: ModelLayoutBenficiaryHeadingBinding

    /**
     * These ids are the ones hideBenActions hides together.
     */
    val actionButtons = arrayOf(
        R.id.tagBeneficiaryLocation,
        R.id.tagBeneficiaryDistanceFromRoad,
        R.id.addComment,
        R.id.addWall,
        R.id.addCutting,
        R.id.uploadImage,
        R.id.uploadDocument,
        R.id.stopBen
    )

    override fun onGpsConnected(locationGpsService: LocationGpsService) {

    }


}
