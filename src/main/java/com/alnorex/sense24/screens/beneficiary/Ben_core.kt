/*
 * Extension functions on a small holder for BeneficiaryActivityNew load the beneficiary's detail
 * and progress, take or receive a photo, shrink it to JPEG and open PicturePreviewActivity, and
 * post a stop reason. For the camera, dispatchTakePictureIntent creates a file in filesDir and
 * records its path in the top-level currentPhotoPath. The activity's onActivityResult later reads
 * that path and passes it to cropImage. cropImage does the compression on an IO coroutine and
 * returns to the main thread to open the preview. The loading and posting methods show a
 * full-screen dialog, call ApiProvider, and hide the dialog in the response callback.
 */
package com.alnorex.sense24.screens.beneficiary

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.CommentType
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.PicturePreviewActivity
import com.yalantis.ucrop.UCrop
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only the activity; every function below is an extension that reaches the activity's
 * fields, bindings and start calls through it.
 */
class ben_core(val activity: BeneficiaryActivityNew) {
}

/**
 * Stays null until createImageFile succeeds; after that it holds the most recent camera target,
 * which BeneficiaryActivityNew reads when the capture result returns.
 */
var currentPhotoPath: String? = null

@Throws(IOException::class)
fun ben_core.createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    // Names have second precision, so two calls in the same second pick the same file;
    // createNewFile then returns false and the existing file is reused.
    val storageDir = activity.filesDir
    return File(storageDir, "JPEG_${timeStamp}_.jpg").apply {
        createNewFile()
        currentPhotoPath = absolutePath
    }
}

/**
 * Has three outcomes: a "Camera inaccessible" toast when no app handles the intent, a storage
 * toast when the file cannot be made, or a launch under REQUEST_IMAGE_CAPTURE.
 */
fun ben_core.dispatchTakePictureIntent() {
    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(activity.packageManager)?.also {
            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ToastUtils.showLong("Unable to use storage , pls try again")
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    activity,
                    "${activity.packageName}.fileprovider",
                    it
                )
                // EXTRA_OUTPUT makes the camera write the full image into the file behind
                // currentPhotoPath instead of returning a thumbnail.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            } ?: run {
                ToastUtils.showLong("Unable to use storage , pls try again")
            }
        } ?: run {
            ToastUtils.showLong("Camera inaccessible")
        }
    }
}

/**
 * Chains two requests: detail first, then progress for the returned beneficiary. callBack runs
 * before the dialog is hidden, so the caller's UI setup happens while the dialog is still showing.
 */
fun ben_core.getBenDetail(networkPriority: Boolean, callBack: () -> Unit) {
    val progressDialog = DialogUtils.showFullScreenLoadingDialog(activity)

    ApiProvider.getBeneficiaryDetail(
        activity,
        activity.beneficiary,
        networkPriority,
    ) { returnedBeneficiary, fromCache ->
        activity.beneficiary = returnedBeneficiary
        // The notice shows only for a fresh, non-cached result whose IsProgressUpdated is exactly
        // false; a cached result hides it whatever the flag says.
        activity.binding.noticeProgress.visibility =
            if (!fromCache && returnedBeneficiary.IsProgressUpdated == false) View.VISIBLE else View.GONE
        ApiProvider.getProgressBeneficiary(activity, returnedBeneficiary) { returnedProgress, _ ->
            activity.progressBen = returnedProgress
            callBack.invoke()
            DialogUtils.hideFullScreenLoadingDialog(progressDialog)
        }
    }
}

/**
 * Only config 1 acts, and it sends the Uri to cropImage; any other value does nothing, and a null
 * Uri is only logged.
 */
fun ben_core.afterMediaSelected(config: Int, uri: Uri?) {
    if (config == 1) {
        uri?.let {
            cropImage(it)
        } ?: run {
            LogUtils.e("Image Uri returns null")
        }
    }
}

/**
 * Compresses rather than crops: it shrinks the source image to a new JPEG in filesDir, named by
 * the current millis, and shows that file in the preview screen.
 */
fun ben_core.cropImage(sourceUri: Uri) {
    val progressDialog = DialogUtils.showFullScreenLoadingDialog(activity)
    CoroutineScope(Dispatchers.IO).launch {
        val file = File(activity.filesDir, "${System.currentTimeMillis()}.jpg")

        // These limits come from Hawk with defaults of quality 50, multiplier 0.5, width threshold
        // 1500 and no forced compression.
        var COMPRESSION_QUALITY: Int = Hawk.get("compressionQuality", 50)
        val RESOLUTION_MULTIPLIER: Float = Hawk.get("resolutionMultiplier", 0.5f)
        val MIN_RESOLUTION: Int = Hawk.get("minResolution", 1500)
        val COMPRESS_BELOW_RESOLUTION: Boolean = Hawk.get("compressBelowResolution", false)

        val bitmap = BitmapFactory.decodeFile(sourceUri.path)
        // Only the width decides. With the defaults, a 4000x3000 image targets 2000x1500 at
        // quality 50, while a 1200x900 image keeps its size at quality 100.
        val reqHeight = if (bitmap.width > MIN_RESOLUTION) (RESOLUTION_MULTIPLIER * bitmap.height).toInt() else bitmap.height
        val reqWidth = if (bitmap.width > MIN_RESOLUTION) (RESOLUTION_MULTIPLIER * bitmap.width).toInt() else bitmap.width
        // Images at or below the minimum resolution keep full quality unless compression is forced for them
        COMPRESSION_QUALITY = if (bitmap.width > MIN_RESOLUTION || COMPRESS_BELOW_RESOLUTION) COMPRESSION_QUALITY else 100
        // The bitmap is decoded only to read its dimensions, so it is freed before Compressor
        // reads the file again.
        bitmap.recycle()

        val compressedFile =
            Compressor.compress(activity, File(sourceUri.path)) {
                this.quality(COMPRESSION_QUALITY)
                this.format(Bitmap.CompressFormat.JPEG)
                this.resolution(reqWidth, reqHeight)
                this.destination(file)
            }

        withContext(Dispatchers.Main) {
            DialogUtils.hideFullScreenLoadingDialog(progressDialog)
            // The Uri is handed over through this static setter, not as an intent extra, so it is
            // set before the preview activity starts.
            PicturePreviewActivity.setPictureResult(object :
                PicturePreviewActivity.IPicturePreview {
                override fun getUri(): Uri? {
                    return Uri.fromFile(file)
                }
            })
            val intent = Intent(activity, PicturePreviewActivity::class.java)
            intent.putExtra("delay", 100)
            intent.putExtra(BENEFICIARY_DATA, activity.beneficiary.toString())
            activity.startActivity(intent)
        }
    }
}

/**
 * resultCode is not checked; any non-null data is passed to UCrop.getOutput, and the result,
 * possibly null, is handed to the preview.
 */
fun ben_core.handleUCropResult(data: Intent?) {
    if (data == null) {
        setResultCancelled()
        return
    }
    val resultUri = UCrop.getOutput(data)
    PicturePreviewActivity.setPictureResult(object : PicturePreviewActivity.IPicturePreview {
        override fun getUri(): Uri? {
            return resultUri
        }
    })
    val intent = Intent(activity, PicturePreviewActivity::class.java)
    intent.putExtra("delay", 100)
    intent.putExtra(BENEFICIARY_DATA, activity.beneficiary.toString())
    activity.startActivity(intent)
}

fun ben_core.setResultCancelled() {
    ToastUtils.showLong("Device error while getting image")
}

/**
 * The reason is posted as a comment with CommentType Id 0, along with the activity's last known
 * location, which may be null. The success flag is ignored, so the screen restarts with its own
 * intent after any response.
 */
fun ben_core.invokeStopBen(reason: String) {
    val progressDialog = DialogUtils.showFullScreenLoadingDialog(activity)
    val commentType = CommentType()
    commentType.Id = 0

    ApiProvider.postAddBeneficiaryComment(activity,
        activity.beneficiary, reason, commentType, activity.locationRef, activity.locationDataRef
    ) { action: ActionMessage, _: Boolean ->
        DialogUtils.hideFullScreenLoadingDialog(progressDialog)
        ToastUtils.showLong(action.MessageText)
        activity.finish()
        activity.startActivity(activity.intent)
    }
}
