/*
 * Shows an update prompt in an AlertDialog with a custom layout, but only when isUpdateAvailable
 * is true. In that case it fills in the title and subtitle, blocks cancelling, hides "not now" for
 * forced updates and wires up both buttons. The update button opens updateLink; "not now" runs the
 * listener from cancelListener and then dismisses the dialog.
 */
package com.alnorex.sense24.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.alnorex.sense24.databinding.ViewCustomDialogUpdateBinding
import com.alnorex.sense24.screens.main.MainActivity

class UpdateDialog(
    private val context: MainActivity,
    private val isUpdateAvailable: Boolean,
    private val isForce: Boolean,
    private val title: String,
    private val subTitle: String,
    private val updateLink: String,


    ) {

    var binding = ViewCustomDialogUpdateBinding.inflate(context.layoutInflater)
    /**
     * Starts as a no-op, so "not now" still dismisses the dialog when cancelListener is never
     * called.
     */
    private var listener: () -> Unit = {}

    private var dialog: AlertDialog? = null

    init {


        val builder = AlertDialog.Builder(context)

        builder.setView(binding.root)

        dialog = builder.create()


        // When false, the dialog is created but never shown, and its buttons get no listeners.
        if (isUpdateAvailable) {
            dialog?.show()
            initConfigs()
            setUpListeners()
        }
    }

    private fun initConfigs() {
        if (isForce) {
            binding.notNowBtn.visibility = View.GONE
        }
        // Applied even when not forced, so only the buttons can close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.updateTitle.text = title
        binding.updateSubTitle.text = subTitle

    }

    private fun setUpListeners() {
        binding.updateBtn.setOnClickListener {
            // The dialog stays open after the link is launched.
            launchLink(context, updateLink)
        }
        binding.notNowBtn.setOnClickListener {
            listener()
            dialog?.dismiss()
        }
    }

    /**
     * With ACTION_VIEW, if no installed app can handle the parsed URI, startActivity throws
     * ActivityNotFoundException.
     */
    private fun launchLink(context: Context, updateLink: String) {
        ContextCompat.startActivity(
            context, Intent(Intent.ACTION_VIEW, Uri.parse(updateLink)), null
        )
    }

    /**
     * Can be called after construction, because the listener is only read when the button is
     * clicked.
     */
    fun cancelListener(listener: () -> Unit) {
        this.listener = listener
    }


}
