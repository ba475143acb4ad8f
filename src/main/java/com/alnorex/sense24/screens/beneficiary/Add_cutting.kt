/*
 * Opens a bottom-sheet form built with GMaterialFragmentBuilder to record a cutting's length,
 * width, front height, back height and remarks for the current beneficiary. The five input fields
 * are bound in the ready callback. Submit validates them and posts the values as raw strings
 * through ApiProvider.postAddCutting. A successful response hides the loading dialog, shows the
 * server message and calls act.refresh().
 */
package com.alnorex.sense24.screens.beneficiary

import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.GMaterialFragmentBuilder
import com.alnorex.sense24.R
import com.alnorex.sense24.providers.ApiProvider

fun ben_core.addCutting(){
    // The activity is captured once, and the Submit and response lambdas use it.
    val act = activity
    val supportFragmentManager = act.supportFragmentManager
    //Add Cutting
    val addCuttingBottomSheet = GMaterialFragmentBuilder().apply {
        // All five inputs stay null until setOnReadyCallback binds them.
        var inputLength: TextInputEditText? = null
        var inputWidth: TextInputEditText? = null
        var inputHeightFront: TextInputEditText? = null
        var inputHeightBack: TextInputEditText? = null
        var inputRemarks: TextInputEditText? = null
        setView(R.layout.model_add_cutting)
        setIcon(R.drawable.icon_cutting)
        setTitle("Add Cutting")
        setMessage("Please fill all the values and tap submit")
        // The checks run in order: length, width, front height, back height. Only the first
        // missing field is reported. For example, length "3" with an empty width toasts " Width is
        // missing" and posts nothing. The values are never parsed as numbers here.
        setPositiveButton("Submit") {
            if (!inputLength?.text.toString().isBlank()) {
                if (!inputWidth?.text.toString().isBlank()) {
                    if (!inputHeightFront?.text.toString().isBlank()) {
                        if (!inputHeightBack?.text.toString().isBlank()) {
                            val dialog = DialogUtils.showFullScreenLoadingDialog(act)
                            // Remarks are optional, and a null text is sent as an empty string.
                            ApiProvider.postAddCutting(
                                act,
                                inputLength?.text.toString(),
                                inputWidth?.text.toString(),
                                inputHeightFront?.text.toString(),
                                inputHeightBack?.text.toString(),
                                inputRemarks?.text?.toString() ?: "",
                                beneficiary = act.beneficiary,
                            ) { action, _ ->

                                DialogUtils.hideFullScreenLoadingDialog(dialog)
                                ToastUtils.showLong(action.MessageText)
                                // Reloads the screen so the new cutting appears.
                                act.refresh()
                            }
                        } else {
                            ToastUtils.showLong("Height Back  is missing")
                        }
                    } else {
                        ToastUtils.showLong("Height Front is missing")
                    }
                } else {
                    ToastUtils.showLong(" Width is missing")
                }
            } else {
                ToastUtils.showLong("Length is missing")
            }
        }
        // Cancel is given an empty action.
        setNegativeButton("Cancel") { }
        // Runs once the sheet's views exist. The first field gets focus.
        setOnReadyCallback { dialog ->
            inputLength = dialog.findViewById(R.id.length)
            inputWidth = dialog.findViewById(R.id.width)
            inputHeightFront = dialog.findViewById(R.id.heightFront)
            inputHeightBack = dialog.findViewById(R.id.heightBack)
            inputRemarks = dialog.findViewById(R.id.remarks)
            inputLength?.requestFocus()
        }
    }
    // The sheet is added under the tag "addCutting".
    act.addFragment(
        supportFragmentManager,
        addCuttingBottomSheet, "addCutting"
    )
}
