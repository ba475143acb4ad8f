/*
 * Static dialog helpers: a full-screen loading overlay that cannot be cancelled, a guarded dismiss
 * for it, a titled Material list picker, and two builders that return a full-screen dialog without
 * showing it. The loading dialogs record their owner activity, and hideFullScreenLoadingDialog
 * checks that activity before dismissing.
 */
package com.talderia

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alnorex.sense24.FullScreenDialog
import com.alnorex.sense24.FullScreenDialogWithTheme
import com.alnorex.sense24.R

class DialogUtils {

    companion object {
        /**
         * Overload for a plain Activity, which shows the dialog at once without checking
         * isFinishing. A FragmentActivity argument resolves to the more specific overload below.
         * Neither touching outside nor pressing back cancels the dialog, so the caller must keep
         * it for hideFullScreenLoadingDialog.
         */
        fun showFullScreenLoadingDialog(activity: Activity): FullScreenDialog {
            val alertDialog = FullScreenDialog(activity)
            alertDialog.setContentView(R.layout.view_loading_full_screen)
            alertDialog.setCancelable(false)
            alertDialog.ownerActivity = activity
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
            return alertDialog
        }

        fun showFullScreenLoadingDialog(activity: FragmentActivity): FullScreenDialog {
            try {
                // Thrown and caught at once; the stack trace printed below records the call path
                // that opened the dialog, next to the debug log line.
                throw IllegalAccessException("PDialog opened")
            } catch (e: IllegalAccessException) {
                LogUtils.d("Opened PDialog")
                e.printStackTrace()
                val alertDialog = FullScreenDialog(activity)
                alertDialog.setContentView(R.layout.view_loading_full_screen)
                alertDialog.setCancelable(false)
                alertDialog.ownerActivity = activity
                alertDialog.setCanceledOnTouchOutside(false)
                // A finishing activity gets the dialog back without it being shown, so a later
                // hide call sees isShowing false and does nothing.
                if (activity.isFinishing) {
                    return alertDialog
                }
                alertDialog.show()
                return alertDialog
            }
        }

        fun hideFullScreenLoadingDialog(alertDialog: Dialog?) {
            try {
                // Dismisses only when the dialog exists, has an owner activity that is not
                // finishing, and is showing; a dialog without ownerActivity stays open. Any
                // exception is swallowed.
                if (alertDialog != null && alertDialog.ownerActivity != null && !alertDialog.ownerActivity!!.isFinishing && alertDialog.isShowing) {
                    alertDialog.dismiss()
                }
            } catch (ignored: Exception) {
            }
        }

        fun showMaterialDialogWithCallbacks(
            context: Context,
            title: String? = "Please select",
            items: Array<String>,
            onItemTappedIndex: ((index: Int) -> Unit) = {},
            onItemTappedString: ((item: String) -> Unit) = {}
        ) {
            val builder = MaterialAlertDialogBuilder(context)
            // Dismisses first, then reports the position and the string at that position, e.g.
            // tapping the second of [A, B] gives 1 and then B; both callbacks default to no-ops.
            builder.setItems(items, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                onItemTappedIndex.invoke(which)
                onItemTappedString.invoke(items[which])
            })
            builder.setTitle(title)
            builder.show()
        }

        /**
         * Returned unshown; the caller decides when to show it.
         */
        fun constructFullScreen(context: Context, res: Int): Dialog {
            val alertDialog = FullScreenDialogWithTheme(context, R.style.DialogFullScreenWhite)
            alertDialog.setContentView(res)
            return alertDialog
        }

        fun construct(context: Context, res: Int): Dialog {
            val alertDialog = Dialog(context, R.style.DialogFullScreenWhite)
            alertDialog.setContentView(res)
            return alertDialog
        }
    }
}
