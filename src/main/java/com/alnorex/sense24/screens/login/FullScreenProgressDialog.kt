/*
 * Shows a full-screen, non-cancelable progress dialog with a caption and keeps it in one
 * companion-level slot shared by every instance. Opening a new dialog first dismisses any that is
 * already showing. progressDialogDismiss closes and clears the slot, so a caller can show from one
 * object and dismiss later from a callback without holding a reference.
 */
package com.alnorex.sense24.screens.login

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.alnorex.sense24.R
import java.util.Objects

class FullScreenProgressDialog(private val context: Context) {

    companion object
    {
        private var pd: Dialog? = null


        /**
         * Dismiss PDialog
         */
        @JvmStatic
        fun progressDialogDismiss() {
            if (pd != null) {
                if (pd!!.isShowing) {
                    pd!!.dismiss()
                }
                pd = null
            }
        }

    }

    /**
     * Show dialog
     */
    fun showProgresssDialog(@SetText setText: String?) {
        try {
            // Throwing and catching at once prints a stack trace that records which caller opened
            // the dialog.
            throw IllegalAccessException("PDialog opened")
        } catch (e: IllegalAccessException) {
            LogUtils.d("Opened PDialog")
            e.printStackTrace()
        }


        if (pd != null) {
            if (pd!!.isShowing) {
                pd!!.dismiss()
            }
        }
        pd = null
        pd = Dialog(context)
        // Neither back nor an outside touch can close it, so it stays until progressDialogDismiss
        // or the next show closes it.
        pd!!.setCancelable(false)
        pd!!.setCanceledOnTouchOutside(false)
        pd!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        pd!!.setContentView(R.layout.progress_dialog_full_screen)
        Objects.requireNonNull(pd!!.window)
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val textView: TextView = pd!!.findViewById(R.id.progressDialogFullScreenTextView)
        textView.text = setText
        pd!!.show()
    }


    @MustBeDocumented
    @kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
    annotation class SetText

}
