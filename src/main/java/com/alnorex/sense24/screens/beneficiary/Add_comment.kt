/*
 * Collects a free-text comment for the current beneficiary in a Material dialog and posts it
 * through ApiProvider.postAddBeneficiaryComment. Comment type Id 4 first sends the user to
 * LocationTaggingActivity. It registers activity.afterLocationInvokedTaggingActivity, and that
 * callback opens the dialog with the location it receives. Every other type opens the dialog at
 * once and sends the activity's cached locationRef and locationDataRef. In both paths the input
 * view is looked up only after the dialog is shown.
 */
package com.alnorex.sense24.screens.beneficiary

import android.content.DialogInterface
import android.content.Intent
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.libraries.talderia.LocationTaggingActivity
import com.alnorex.sense24.models.CommentType
import com.alnorex.sense24.providers.ApiProvider

fun ben_core.addComment(id: CommentType) {
    //Location Select
    if (id.Id != null && id.Id == 4) {
        // The callback is assigned before LocationTaggingActivity is started, so it is already in
        // place when that screen runs. Its location and locationData arguments replace the cached
        // values used in the else branch.
        activity.afterLocationInvokedTaggingActivity = { location, locationData ->
            MaterialAlertDialogBuilder(activity).apply {
                // Stays null until the dialog is shown. The Submit lambda captures this var, so it
                // reads the view bound after show().
                var feedbackInput: TextInputEditText? = null
                setView(R.layout.view_feedback)
                setIcon(R.drawable.sgaysense)
                setTitle("Please type a comment")
                setPositiveButton("Submit") { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                    // If the text is blank or only whitespace, the dialog just closes and nothing
                    // is posted.
                    if (!feedbackInput?.text.toString().isBlank()) {
                        // This loading dialog is hidden only inside the response callback.
                        val dialog = DialogUtils.showFullScreenLoadingDialog(activity)
                        ApiProvider.postAddBeneficiaryComment(
                            activity,
                            activity.beneficiary,
                            comment = feedbackInput?.text.toString(),
                            commentType = id,
                            locationData = locationData,
                            location = location,
                        ) { action, _ ->

                            DialogUtils.hideFullScreenLoadingDialog(dialog)

                            // Shows the MessageText of the returned action, whatever the outcome.
                            ToastUtils.showLong(action.MessageText)
                        }
                    }
                }
                setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                }
                val dialog = create()
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                dialog.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.show()
                // The dialog's content view is inflated when it is shown, so findViewById has to
                // come after show().
                feedbackInput = dialog.findViewById(R.id.textInput)
                feedbackInput?.requestFocus()
            }
        }
        activity.startActivityForResult(
                Intent(
                        activity,
                        LocationTaggingActivity::class.java
                ), 6785
        )

    } else {
        // This path shows no loading dialog and takes its location from the activity's cached
        // references.
        MaterialAlertDialogBuilder(activity).apply {
            var feedbackInput: TextInputEditText? = null
            setView(R.layout.view_feedback)
            setIcon(R.drawable.sgaysense)
            setTitle("Please type a comment")
            setPositiveButton("Submit") { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
                if (!feedbackInput?.text.toString().isBlank()) {
                    // On response it shows a toast only, with no refresh of the screen.
                    ApiProvider.postAddBeneficiaryComment(
                            activity,
                            activity.beneficiary,
                            comment = feedbackInput?.text.toString(),
                            commentType = id,
                            location = activity.locationRef,
                            locationData = activity.locationDataRef,
                    ) { action, _ ->
                        ToastUtils.showLong(action.MessageText)
                    }
                }
            }
            setNegativeButton("Cancel") { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            }
            val dialog = create()
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            dialog.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.show()
            feedbackInput = dialog.findViewById(R.id.textInput)
            feedbackInput?.requestFocus()
        }
    }
}
