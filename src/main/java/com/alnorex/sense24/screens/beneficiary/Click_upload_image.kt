/*
 * Wires the beneficiary upload-image button in the same way as the document button, with one
 * difference: the read-only check comes first, and the preview is marked as an image only once the
 * click is allowed. The dialog then offers uploadOptions. Choice 0 runs the camera flow, and other
 * choices open a one-item image gallery whose result goes to afterMediaSelected.
 */
package com.alnorex.sense24.screens.beneficiary

import android.net.Uri
import com.anilokcun.uwmediapicker.UwMediaPicker
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.screens.PicturePreviewActivity
import java.io.File

fun ben_core.uploadImageImpl() {
    activity.binding_ben_actions.uploadImage.setOnClickListener {
        if(activity.isReadOnlyBen){
            ToastUtils.showLong("No actions are allowed in read only beneficiary")
            return@setOnClickListener
        }
        // This runs only after the read-only guard, so a refused click leaves the image/document
        // flag as it was.
        PicturePreviewActivity.setImageOrDocument(true)
        DialogUtils.showMaterialDialogWithCallbacks(
            activity,
            null,
            Array(activity.uploadOptions.size) { activity.uploadOptions[it] },
            { i ->
                if (i == 0) {

                    dispatchTakePictureIntent()
                }else {
                    UwMediaPicker
                        .with(activity)
                        .setGalleryMode(UwMediaPicker.GalleryMode.ImageGallery)
                        .setGridColumnCount(4)
                        .setMaxSelectableMediaCount(1)
                        .setLightStatusBar(true)
                        .enableImageCompression(false)
                        .launch {it ->
                            if (it != null){
                                for(i in it){
                                    LogUtils.d(i.mediaPath)
                                    afterMediaSelected(1,Uri.fromFile(File(i.mediaPath)))
                                }
                            }else{
                                // A null gallery result is only logged, and nothing is passed on.
                                LogUtils.d("WTF ?")
                            }
                        }
                }
            },
            {}
        )
    }
}
