/*
 * Static helpers that build and show loading, chooser, confirmation and full-screen dialogs. The
 * loading pair works together: showFullScreenLoadingDialog returns the dialog it shows, and the
 * caller keeps it to pass to hideFullScreenLoadingDialog later. Material dialogs are shown at once
 * and report taps through callbacks, while the construct helpers only return a dialog for the
 * caller to show.
 */
package com.alnorex.sense24

import android.app.Activity
import android.app.Dialog
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogUtils {
    companion object {

        /**
         * This overload shows the dialog unconditionally. Kotlin picks the FragmentActivity
         * overload for any FragmentActivity argument, so this one serves other activities.
         */
        fun showFullScreenLoadingDialog(activity: Activity): FullScreenDialog {
            val d = FullScreenDialog(activity)
            d.setContentView(R.layout.view_loading_full_screen)
            // this setCancelable false means that back button will not work.
            d.setCancelable(false)
            //this allows to set current activity instance
            d.ownerActivity = activity
            //this is setting outside touch to unclickable
            d.setCanceledOnTouchOutside(false)
            d.show()
            return d
        }

        fun showFullScreenLoadingDialog(activity: FragmentActivity): FullScreenDialog {
            val d = FullScreenDialog(activity)
            d.setContentView(R.layout.view_loading_full_screen)
            // this setCancelable false means that back button will not work.
            d.setCancelable(false)
            //this allows to set current activity instance
            d.ownerActivity = activity
            //this is setting outside touch to unclickable
            d.setCanceledOnTouchOutside(false)
            // A finishing activity skips show, yet the dialog is still returned; passing it to
            // hideFullScreenLoadingDialog later dismisses nothing because isShowing is false.
            if (!activity.isFinishing) {
                d.show()
            }
            return d
        }

        /**
         * Null input does nothing, and any exception from dismiss is printed and swallowed, so
         * hiding never throws to the caller.
         */
        fun hideFullScreenLoadingDialog(dialog: Dialog?){
            if (dialog != null) {
                try {
                    // without an owner activity the dialog is dismissed directly
                    dialog.ownerActivity?.let {
                        // A finishing owner's dialog is dismissed too, or its window leaks; a
                        // dialog that is not showing needs no dismiss.
                        if (dialog.isShowing){
                            dialog.dismiss()
                        }
                    } ?: dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


        fun showMaterialDialogWithCallbacks(context: Context,
                                            title: String? = "Please select",
                                            items: Array<String>,
                                            onItemTappedIndex:(Int)->Unit = {},
                                            onItemTappedString:(String)->Unit = {}
        ) {
            val chooserDialog = MaterialAlertDialogBuilder(context)
            // item is the tapped position in items. For example, tapping the second of ["Camera",
            // "Gallery"] dismisses the dialog, then calls onItemTappedIndex(1) and
            // onItemTappedString("Gallery") in that order.
            chooserDialog.setItems(items){dialog, item->
                dialog.dismiss()
                onItemTappedIndex(item)
                onItemTappedString(items[item])
            }
            chooserDialog.setTitle(title)
            chooserDialog.show()
        }



        /**
         * Button taps close the dialog through the builder's default handling. Dismissing by back
         * or by touching outside calls neither callback.
         */
        fun showYesNoButton(
            context: Context,
            title: String? = "Hello i am okay Btn",
            message: String? = "",
            yesTxt: String? = "Yes",
            noTxt: String? = "No",
            onYesTapped: () -> Unit = {},
            onNoTapped: () -> Unit = {}
        ) {
            val ad = MaterialAlertDialogBuilder(context)
            ad.setPositiveButton(yesTxt) { _, _ ->
                onYesTapped()
            }

            ad.setNegativeButton(noTxt){_,_->
                onNoTapped()
            }

            ad.setTitle(title)
            ad.setMessage(message)
            ad.show()
        }

        /**
         * This uses the same pattern with one button, so only the positive tap reaches a callback.
         */
        fun showOkayButton(
            context: Context,
            title: String? = "Hello i am okay Btn",
            message: String? = "",
            okTxt: String? = "Ok",
            onYesTapped: () -> Unit = {}) {
            val materialAlertDialogBuilder = MaterialAlertDialogBuilder(context)
            materialAlertDialogBuilder.setPositiveButton(okTxt) { _, _ ->
                onYesTapped()
            }
            materialAlertDialogBuilder.setMessage(message)
            materialAlertDialogBuilder.setTitle(title)
            materialAlertDialogBuilder.show()
        }

        /**
         * Unlike the show helpers, this returns the dialog unshown, so the caller must call show
         * and later dismiss.
         */
        fun constructFullScreen(context: Context,res:Int): Dialog {
            val d = FullScreenDialogWithTheme(context, R.style.DialogFullScreenWhite)
            d.setContentView(res)
            return d
        }

        /**
         * This works like constructFullScreen but uses a plain Dialog under the same style.
         */
        fun construct(context: Context,res:Int) : Dialog{
            val d = Dialog(context,R.style.DialogFullScreenWhite)
            d.setContentView(res)
            return d
        }
    }
}
