package com.alnorex.sense24.screens

import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ModelPendingUploadBinding
import com.alnorex.sense24.frags.PendingUploadsFragment
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.OfflineImageModel
import com.alnorex.sense24.screens.beneficiary.BENEFICIARY_DATA
import com.talderia.LocationRoot
import com.talderia.LocationUpdateListener
import java.io.File

/**
 * Where a beneficiary's image or document capture ends: shows the picked file and queues it with
 * that beneficiary's pending uploads, which are listed below it; Upload asks for the phases and
 * sends it. An upload that fails stays queued for a later retry or sync.
 */
class PicturePreviewActivity : AppCompatActivity() {

    /**
     * Only the Uri's path is used, so a Uri without a file path ends the screen.
     */
    interface IPicturePreview {
        fun getUri(): Uri?
    }

    companion object {
        /**
         * Set by the capture flow just before it starts this screen; the file is handed over here
         * rather than in the intent.
         */
        private var pictureResult: IPicturePreview? = null
        /**
         * Keeps the last value set, true by default, for every later start.
         */
        private var isImage = true

        /**
         * Lives only as long as the process. After a restart it is null and onCreate finishes the
         * screen.
         */
        fun setPictureResult(result: IPicturePreview) {
            pictureResult = result
        }

        fun setImageOrDocument(isImage: Boolean) {
            this.isImage = isImage
        }
    }

    lateinit var preview: ModelPendingUploadBinding
    lateinit var pendingUploads: PendingUploadsFragment
    val offlineImage = OfflineImageModel()

    private val locationListener = LocationUpdateListener(object : LocationUpdateListener.ILocationUpdate {
        override fun onLocation(location: Location) {
            // Well-known text point, longitude first
            offlineImage.locationAsText = "POINT(${location.longitude} ${location.latitude})"
        }

        override fun onLocationData(locationData: LocationData) {
            // A missing address is stored as an empty string.
            offlineImage.knownName = locationData.full_address ?: ""
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_preview)
        val beneficiary: Beneficiary? = Beneficiary.fromString(intent.getStringExtra(BENEFICIARY_DATA))
        val picked = pictureResult?.getUri()?.path?.let { File(it) }
        // A missing beneficiary, Uri, path or file closes the screen before anything is queued or
        // registered.
        if (beneficiary == null || picked == null || !picked.exists()) {
            ToastUtils.showLong("Device error while getting image")
            finish()
            return
        }
        // Queued files are read back by name from filesDir.
        val file = if (picked.parentFile == filesDir) picked else picked.copyTo(File(filesDir, picked.name), true)
        offlineImage.BeneficiaryId = beneficiary.BeneficiaryId
        // Epoch milliseconds at the time the preview opened.
        offlineImage.generatedTimeStamp = System.currentTimeMillis()
        offlineImage.fileName = file.name
        offlineImage.isImageOrDocument = isImage
        // Registered before the UI is built so early fixes reach offlineImage; removed in
        // onDestroy.
        LocationRoot.getInstance()?.locationListenerManager?.addListener(locationListener)

        preview = ModelPendingUploadBinding.bind(findViewById(R.id.preview))
        preview.desc.text = "Type - ${if (isImage) "Image" else "Document"} , ${beneficiary.BeneficiaryName}"
        preview.status.text = "Upload"
        val imageView = findViewById<ImageView>(R.id.viewPreview)
        // Decoding waits for the "delay" extra, in milliseconds (0 by default), and loads the
        // full-size bitmap.
        imageView.postDelayed({
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        }, intent.getIntExtra("delay", 0).toLong())

        pendingUploads = PendingUploadsFragment.makeFragment(beneficiary)
        // commitNow attaches the fragment here, before onPostCreate uses it.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentHost, pendingUploads).commitNow()

        // Shared by the status text and the icon.
        val upload = View.OnClickListener {
            pendingUploads.getPhases(preview, offlineImage) { actionMessage ->
                if (actionMessage.ActionStatus) finish()
                // Keeps the chosen phases and the latest location with the queued picture.
                else pendingUploads.saveBenImages(0)
            }
        }
        preview.status.setOnClickListener(upload)
        preview.icon.setOnClickListener(upload)
        preview.deleteAction.setOnClickListener {
            // Removes the queued entry by file name, then closes the screen.
            pendingUploads.removeImageHAWK(offlineImage.fileName)
            finish()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The pending list's view exists once onStart has run; the new picture goes to its top,
        // where the newest entries are shown.
        if (!::pendingUploads.isInitialized) return
        pendingUploads.benImages.add(0, offlineImage)
        pendingUploads.rAdapter.clearItems()
        pendingUploads.rAdapter.addItems(pendingUploads.benImages)
        // Saved right away, so the picture stays queued even if the user leaves without uploading.
        pendingUploads.saveBenImages(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationRoot.getInstance()?.locationListenerManager?.removeListener(locationListener)
    }
}
