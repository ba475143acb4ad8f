/*
 * Shows an "Add Wall" form dialog for the current beneficiary and submits it through ApiProvider.
 * The text fields start as null and are bound only in the ready callback, which the Submit handler
 * relies on. On submit, the fields are checked, a loading overlay covers the request, and its
 * callback clears the overlay, shows the server's message and refreshes the activity.
 */
package com.alnorex.sense24.screens.beneficiary

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.GMaterialFragmentBuilder
import com.alnorex.sense24.R
import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.providers.ApiProvider

fun ben_core.addWall(){
    val act = activity
    var length:TextInputEditText?= null
    var height:TextInputEditText?= null
    var topWidth:TextInputEditText?= null
    var bottomWidth:TextInputEditText?= null
    var remarks:TextInputEditText?= null
    GMaterialFragmentBuilder().apply {
        setView(R.layout.model_add_wall)
        setIcon(R.drawable.icon_wall)
        setTitle("Add Wall")
        setMessage("Please fill all the values and tap submit")
        setPositiveButton("Submit") {
            when {
                // Checks run top to bottom, and only the first blank field gets a toast. An
                // unbound field gives the string "null", which is not blank, so it falls through
                // to the remarks null check.
                length?.text.toString().isBlank() -> ToastUtils.showLong("Length is missing")
                height?.text.toString().isBlank() -> ToastUtils.showLong("Height is missing")
                topWidth?.text.toString().isBlank() -> ToastUtils.showLong("Top width is missing")
                bottomWidth?.text.toString().isBlank() -> ToastUtils.showLong("Bottom Width is missing")
                // Nothing happens while the remarks field is not bound yet
                remarks?.text == null -> {}
                remarks?.text.toString().isBlank() -> ToastUtils.showLong("Remarks is missing")
                else -> {
                    // The overlay stays up until the API callback hides it, and the callback's
                    // Boolean flag is ignored.
                    val dialog = DialogUtils.showFullScreenLoadingDialog(act)
                    val lengthString = length?.text.toString()
                    val heightString = height?.text.toString()
                    val topWidthString = topWidth?.text.toString()
                    val bottomWidthString = bottomWidth?.text.toString()
                    ApiProvider.postAddWall(
                        act, lengthString, heightString, topWidthString, bottomWidthString,
                        remarks?.text.toString(), act.beneficiary
                    ) { actionMessage: ActionMessage, _: Boolean ->
                        DialogUtils.hideFullScreenLoadingDialog(dialog)
                        ToastUtils.showLong(actionMessage.MessageText)
                        // Refreshing the activity reloads its data so the new wall appears.
                        act?.refresh()
                    }
                }
            }
        }
        setNegativeButton("Cancel") {}
        // The last expression is Unit, so the lambda does not return the Boolean from
        // requestFocus.
        setOnReadyCallback { dialog ->
            length = dialog.findViewById(R.id.length)
            height = dialog.findViewById(R.id.height)
            topWidth = dialog.findViewById(R.id.topWidth)
            bottomWidth = dialog.findViewById(R.id.bottomWidth)
            remarks = dialog.findViewById(R.id.remarks)
            length?.requestFocus()
            Unit
        }
        // Adds the builder as a fragment under the tag "addWall".
        act.addFragment(act.supportFragmentManager, this, "addWall")
    }
}
