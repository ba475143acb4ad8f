// Stand-in for UWMediaPicker (com.anilokcun.uwmediapicker), which no reachable registry serves.
// Only the members the app calls: it opens the system's picker for the gallery mode's files,
// copies each picked file into the app's cache and hands their paths back, or null when nothing
// was picked. The system picker draws its own grid and bars, so those two settings are kept only.
package com.anilokcun.uwmediapicker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.anilokcun.uwmediapicker.model.UwMediaPickerMediaModel
import java.io.File

class UwMediaPicker private constructor(private val activity: AppCompatActivity) {
    enum class GalleryMode(val mimeType: String) { ImageGallery("image/*") }

    private var galleryMode = GalleryMode.ImageGallery
    private var gridColumnCount = 3
    private var maxSelectableMediaCount: Int? = null
    private var lightStatusBar = false
    private var imageCompression = false

    companion object {
        fun with(activity: AppCompatActivity) = UwMediaPicker(activity)
    }

    fun setGalleryMode(mode: GalleryMode) = apply { galleryMode = mode }
    fun setGridColumnCount(count: Int) = apply { gridColumnCount = count }
    fun setMaxSelectableMediaCount(count: Int?) = apply { maxSelectableMediaCount = count }
    fun setLightStatusBar(light: Boolean) = apply { lightStatusBar = light }
    fun enableImageCompression(enable: Boolean) = apply { imageCompression = enable }

    fun launch(resultCallback: (List<UwMediaPickerMediaModel>?) -> Unit) {
        val key = "uwmediapicker_${System.nanoTime()}"
        var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.GetMultipleContents()) { uris ->
            launcher?.unregister()
            val picked = uris.take(maxSelectableMediaCount ?: uris.size).mapIndexedNotNull { i, uri -> copy(uri, i) }
            resultCallback(picked.ifEmpty { null })
        }
        launcher.launch(galleryMode.mimeType)
    }

    private fun copy(uri: Uri, index: Int): UwMediaPickerMediaModel? {
        val input = activity.contentResolver.openInputStream(uri) ?: return null
        val file = File(activity.cacheDir, "uwmediapicker_${System.currentTimeMillis()}_$index.jpg")
        input.use { stream ->
            if (imageCompression) {
                val bitmap = BitmapFactory.decodeStream(stream) ?: return null
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            } else {
                file.outputStream().use { stream.copyTo(it) }
            }
        }
        return UwMediaPickerMediaModel(file.absolutePath)
    }
}
