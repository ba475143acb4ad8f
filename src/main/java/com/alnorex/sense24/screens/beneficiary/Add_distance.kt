/*
 * Asks for the beneficiary's distance from the road in metres in a numeric-input dialog. It posts
 * the value with the activity's cached locationRef, then restarts the activity with its own intent
 * so the screen reloads.
 */
package com.alnorex.sense24.screens.beneficiary

import android.content.DialogInterface
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.alnorex.sense24.R
import com.alnorex.sense24.providers.ApiProvider

fun ben_core.addDistanceFromRoad() {
    MaterialAlertDialogBuilder(activity).apply {
        var feedbackInput: TextInputEditText? = null
        setView(R.layout.view_number_input)
        setIcon(R.drawable.sgaysense)
        setTitle("Notice")
        setMessage("Add distance from road in metres- Only Numbers")

        setPositiveButton("Ok") { dialogInterface: DialogInterface, i: Int ->
            dialogInterface.dismiss()
            if (!feedbackInput?.text.toString().isBlank()) {

                // toFloat turns "12.5" into 12.5f. Text that is not a number makes it throw before
                // any request is sent.
                ApiProvider.postAddBeneficiaryDistance(
                    activity, activity.beneficiary,
                    activity.locationRef,
                    feedbackInput?.text.toString().toFloat()
                ) { action, beneficiary ->
                    ToastUtils.showLong(action.MessageText)
                    // Finishing the activity and starting it again with the same intent rebuilds
                    // the screen with the updated record.
                    activity.finish()
                    activity.startActivity(activity.intent)
                }
            }
        }

        val dialog = create()
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.show()

        // This is bound after show() because the view exists only once the dialog is shown.
        feedbackInput = dialog.findViewById(R.id.textInput)
        feedbackInput?.requestFocus()
    }
}
