/*
 * Wires the click handlers of the beneficiary screen, reaching the host activity and its view
 * bindings through the receiver's `activity` property. Navigation buttons pass the beneficiary as
 * its toString() text under "BENEFICIARY_DATA", either as an Intent extra for another activity or
 * as a fragment argument added over R.id.fragmentHost. Handlers that change data first check
 * isReadOnlyBen at click time and stop with a toast. The actual updates are handed to
 * activity.updateBen, invokeTagBenLocation, invokeStopBen, addComment and the ben_core add
 * methods.
 */
package com.alnorex.sense24.screens.beneficiary

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.alnorex.sense24.DialogUtils
import com.alnorex.sense24.R
import com.alnorex.sense24.frags.BenContactsFragment
import com.alnorex.sense24.frags.CommentFragment
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.screens.InventoryActivity
import com.alnorex.sense24.screens.ProgressActivity
import com.alnorex.sense24.screens.UploadsActivity
import com.alnorex.sense24.screens.WallAndCuttingsActivity
import java.util.Locale

/**
 * Fancy clicks and ops
 */

fun ben_core.click_actions() {
    activity.binding_ben_actions.viewAllUploads.setOnClickListener {
        activity.startActivity(
            Intent(
                activity,
                UploadsActivity::class.java
            ).apply {
                // The beneficiary travels as the string from toString(), so every receiving screen
                // must parse that same text format.
                putExtra("BENEFICIARY_DATA", activity.beneficiary.toString())
            }
        )
    }

    activity.binding_ben_actions.viewWallsAndCuttings.setOnClickListener {
        activity.startActivity(
            Intent(
                activity,
                WallAndCuttingsActivity::class.java
            ).apply {
                putExtra("BENEFICIARY_DATA", activity.beneficiary.toString())
            }
        )
    }

    activity.binding_ben_actions.viewContacts.setOnClickListener {
        val contactsFragment = BenContactsFragment().apply {
            // The this@click_actions label is needed here: inside the fragment's apply block a
            // bare `activity` would resolve to the fragment's own activity, which is still null
            // before it is attached.
            arguments = Bundle().apply { putString("BENEFICIARY_DATA" , this@click_actions.activity.beneficiary.toString()) }
        }
        // add() rather than replace() keeps the beneficiary screen underneath, and the back-stack
        // entry lets the back button remove the fragment again.
        activity.supportFragmentManager.beginTransaction()
            .addToBackStack("BenContactFrag")
            .add(R.id.fragmentHost, contactsFragment)
            .commit()
    }

    activity.binding_ben_actions.viewAllComments.setOnClickListener {
        val commentFragment = CommentFragment().apply {
            arguments = Bundle().apply { putString("BENEFICIARY_DATA" , this@click_actions.activity.beneficiary.toString()) }
        }
        activity.supportFragmentManager.beginTransaction()
            .addToBackStack("BenCommentFrag")
            .add(R.id.fragmentHost, commentFragment)
            .commit()
    }


    activity.binding_ben_date_selector.startDate.setOnClickListener {
        // The calendar only opens while no start date is stored; once one exists, tapping does
        // nothing, so the date cannot be changed from here.
        if (activity.beneficiary.tsStartDate == null) {
            ProgressActivity.launchCalendar(
                activity,
                applyMaxDate = false,
            ) {
                // The picked time is written to progressBen, not to beneficiary. If progressBen is
                // null, only the toast appears and nothing is saved.
                when (val progressBen = activity.progressBen) {
                    null -> {
                        ToastUtils.showLong("Some server error")
                    }
                    else -> {
                        progressBen.tsStartDate = it.time
                        activity.updateBen()
                    }
                }
            }
        }

    }

    activity.binding_ben_date_selector.endDate.setOnClickListener {
        if (activity.beneficiary.tsEndDate == null) {
            // Same flow as the start date, but it fills tsEndDate and only while it is still null.
            ProgressActivity.launchCalendar(activity, applyMaxDate = false) {
                when (val progressBen = activity.progressBen) {
                    null -> {
                        ToastUtils.showLong("Some server error")
                    }
                    else -> {
                        progressBen.tsEndDate = it.time
                        activity.updateBen()
                    }
                }
            }
        }
    }


    activity.binding_ben_actions.inventoryBtn.setOnClickListener {
        activity.startActivity(
            Intent(
                activity,
                InventoryActivity::class.java
            ).apply {
                putExtra("BENEFICIARY_DATA", activity.beneficiary.toString())
            }
        )
    }

    // This only hides the action views once, during setup, which is why each mutating handler
    // below checks the flag again when clicked.
    if (activity.isReadOnlyBen) {
        activity.hideBenActions()
    }

    activity.binding_ben_actions.addComment.setOnClickListener {
        if (activity.isReadOnlyBen) {
            ToastUtils.showLong("No actions are allowed in read only beneficiary")
            return@setOnClickListener
        }
        // The dialog is kept on the activity so the async comment-type callback can find and hide
        // it.
        activity.fullScreenProgressDialog = DialogUtils.showFullScreenLoadingDialog(activity)
        ApiProvider.getCommentTypes(activity, false) { commentTypes, _ ->
            DialogUtils.hideFullScreenLoadingDialog(activity.fullScreenProgressDialog)
            // map keeps list order, so the tapped index points back to the matching entry in
            // commentTypes; entries without a DisplayValue are shown as "UNKNOWN".
            DialogUtils.showMaterialDialogWithCallbacks(
                activity,
                items = commentTypes.map { it.DisplayValue ?: "UNKNOWN" }
                    .toTypedArray(),
                onItemTappedIndex = {
                    addComment(commentTypes[it])
                }
            )
        }
    }

    activity.binding.tagBeneficiaryLocation.setOnClickListener {
        if (activity.isReadOnlyBen) {
            ToastUtils.showLong("No actions are allowed in read only beneficiary")
            return@setOnClickListener
        }
        activity.invokeTagBenLocation()
    }

    // The result comes back through onActivityResult under request code 9877.
    activity.binding_ben_percent.viewProgress.setOnClickListener {
        // Show progress page
        activity.startActivityForResult(
            Intent(activity, ProgressActivity::class.java).apply {
                putExtra("BENEFICIARY_DATA", activity.beneficiary.toString())
            },
            9877
        )
    }

    activity.binding_ben_actions.stopBen.setOnClickListener {

        if (activity.isReadOnlyBen) {
            ToastUtils.showLong("Already stopped")
            return@setOnClickListener
        }

        // The variable is declared before the dialog so the Confirm lambda can capture it. It is
        // only filled in after show(), because the dialog's custom view is inflated at that point.
        var feedbackInput: TextInputEditText? = null

        lateinit var alertDialog: AlertDialog
        val builder = MaterialAlertDialogBuilder(activity)
        builder.setView(R.layout.view_feedback)
        builder.setIcon(R.drawable.sgaysense)
        builder.setMessage("This will stop the beneficiary and make it read only")
        builder.setTitle("Are you sure ?")
        builder.setNegativeButton(
            "Not Now"
        ) { dialog, which ->
            dialog.dismiss()
        }
        builder.setPositiveButton(
            "Confirm"
        ) { dialog, which ->
            dialog.dismiss()
            val stopBenReason: Editable? = feedbackInput?.text
            // A blank reason stops the request from being sent and the user is asked to type one.
            // Either way the dialog has already been dismissed.
            if (!"$stopBenReason".isBlank()) {
                invokeStopBen(reason = "$stopBenReason")
            } else {
                ToastUtils.showLong("Reason should not be empty , type something there")
            }
        }
        alertDialog = builder.create()
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // requestWindowFeature only works before the dialog is shown, so this call must stay ahead
        // of show().
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        alertDialog.window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        alertDialog.show()

        // findViewById returns null if the inflated view has no R.id.textInput; the safe calls
        // then skip focusing, and Confirm always ends in the empty-reason toast.
        feedbackInput = alertDialog.findViewById(R.id.textInput)
        // For editext focus
        feedbackInput?.requestFocus()
    }

    // The safe call means no listener is set when this view is missing from the binding.
    activity.binding.openGMapsWithLatLong?.setOnClickListener {

        // Locale.ENGLISH keeps a '.' decimal separator, and %f prints six decimals. For example,
        // 12.5 and 77.25 become "geo:12.500000,77.250000?q=12.500000,77.250000 ( Beneficiary)".
        val gmmIntentUri = Uri.parse(
            String.format(
                Locale.ENGLISH,
                "geo:%f,%f?q=%f,%f ( Beneficiary)",
                activity.beneficiary.Latitude,
                activity.beneficiary.Longitude,
                activity.beneficiary.Latitude,
                activity.beneficiary.Longitude
            )
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Attempt to start an activity that can handle the Intent
        try {
            activity.startActivity(mapIntent)
        } catch (exception: ActivityNotFoundException) {
            ToastUtils.showLong("No google maps installed , please try later")
        }
    }

    activity.binding_ben_actions.addWall.setOnClickListener {
        if (activity.isReadOnlyBen) {
            ToastUtils.showLong("No actions are allowed in read only beneficiary")
            return@setOnClickListener
        }
        activity.ben_core.addWall()
    }
    activity.binding_ben_actions.addCutting.setOnClickListener {
        if (activity.isReadOnlyBen) {
            ToastUtils.showLong("No actions are allowed in read only beneficiary")
            return@setOnClickListener
        }
        activity.ben_core.addCutting()
    }

    activity.binding.tagBeneficiaryDistanceFromRoad.setOnClickListener {
        if (activity.isReadOnlyBen) {
            ToastUtils.showLong("No actions are allowed in read only beneficiary")
            return@setOnClickListener
        }
        // Distance entry only opens while none is recorded. Otherwise the tapped view hides itself
        // instead of opening entry again.
        when (activity.beneficiary.ActualDistanceFromRoad) {
            null -> {
                activity.ben_core.addDistanceFromRoad()
            }
            else -> {
                it.visibility  = View.GONE
            }
        }

    }

}
