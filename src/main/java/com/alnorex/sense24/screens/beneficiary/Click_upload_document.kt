/*
 * Wires the beneficiary upload-document button. On click, it marks the preview as a document and
 * stops read-only beneficiaries with a toast. Otherwise it shows a choice dialog built from
 * activity.uploadOptions: choice 0 starts the camera flow, and any other choice opens a one-item
 * image gallery whose picks go to afterMediaSelected.
 */
package com.alnorex.sense24.screens.beneficiary

import android.net.Uri
import com.anilokcun.uwmediapicker.UwMediaPicker
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.screens.PicturePreviewActivity
import java.io.File

fun ben_core.uploadDocumentImpl() {
    activity.binding_ben_actions.uploadDocument.setOnClickListener {
        // This runs before the read-only check, so the document flag is set even when the click is
        // then refused.
        PicturePreviewActivity.setImageOrDocument(false)
        if(activity.isReadOnlyBen){
            ToastUtils.showLong("No actions are allowed in read only beneficiary")
            return@setOnClickListener
        }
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
                                // Each returned item is logged, turned into a file Uri and passed
                                // to afterMediaSelected, always with 1 as the first argument.
                                for(i in it){
                                    LogUtils.d(i.mediaPath)
                                    afterMediaSelected(1,Uri.fromFile(File(i.mediaPath)))
                                }
                            }else{
                                LogUtils.d("WTF ?")
                            }
                        }
                }
            },
            {}
        )
    }
}
