/*
 * Keeps the user on a screen until GPS is enabled, then returns RESULT_OK when okay is pressed. A
 * nested GpsLocationReceiver is registered in onCreate and unregistered in onDestroy. On each
 * provider-change broadcast it enables or disables okay, and when GPS is off it shows a
 * non-cancelable dialog that opens the location settings. onCreate also reads the current GPS
 * state once, because the broadcast only arrives on a change. onResume shows the last dialog again
 * while GPS is still off, and back presses do nothing.
 */
package com.talderia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alnorex.sense24.R
import com.alnorex.sense24.databinding.ActivityDemoGPSBinding

class DemoGPSActivity : AppCompatActivity() {
    lateinit var binding: ActivityDemoGPSBinding
    /**
     * Assigned in onCreate after the receiver is registered; isGpsOn reads it, so it must not run
     * before that assignment.
     */
    lateinit var manager: LocationManager
    lateinit var receiver: GpsLocationReceiver

    companion object {
        /**
         * Uses plain startActivity, so the RESULT_OK set by okay only reaches a caller that
         * launched this screen for a result.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DemoGPSActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemoGPSBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first lambda runs when a broadcast finds GPS enabled and the second when it finds
        // GPS disabled; each "off" broadcast builds and shows a new dialog.
        receiver = GpsLocationReceiver({
            //onGps Turned On
            binding.okay.apply {
                setBackgroundResource(R.drawable.home_button_background)
                isClickable = true
                isEnabled = true
            }
        }, {
            //onGps Turned Off
            binding.okay.apply {
                setBackgroundResource(android.R.drawable.btn_default)
                isClickable = false
                isEnabled = false
            }
            buildAlertMessageNoGps()
        })
        val intentFilter = IntentFilter()
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT)
        registerReceiver(receiver, intentFilter)
        manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // No broadcast arrives for the state the screen opens in, so it is checked here to set
        // okay's starting background and enabled state.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            binding.okay.apply {
                setBackgroundResource(android.R.drawable.btn_default)
                isClickable = false
                isEnabled = false
            }
            buildAlertMessageNoGps()
        } else {
            binding.okay.apply {
                setBackgroundResource(R.drawable.home_button_background)
                isClickable = true
                isEnabled = true
            }
        }
        binding.okay.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        // This path enables okay without restoring its background, and it shows the toast every
        // time the callback fires while GPS is on.
        binding.loctionPreview.addCallback {
            binding.okay.apply {
                if (isGpsOn()) {
                    isClickable = true
                    isEnabled = true
                    ToastUtils.showLong("You can now press ok ")
                }
            }
        }
    }

    /**
     * Holds the most recently built no-GPS dialog; each buildAlertMessageNoGps call replaces it.
     */
    var alertDialog: AlertDialog? = null
    override fun onResume() {
        super.onResume()
        // The dialog's button dismisses it, so coming back from settings with GPS still off shows
        // the same dialog again.
        if (alertDialog != null && !isGpsOn()) {
            alertDialog?.show()
        }
    }

    fun isGpsOn(): Boolean {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun buildAlertMessageNoGps() {
        val builder = MaterialAlertDialogBuilder(this)
        // Not cancelable, so its only button, which opens the system location settings, is the way
        // past it.
        builder.setMessage("Your GPS seems to be disabled, please do enable it")
            .setCancelable(false)
            .setPositiveButton("Okay") { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        alertDialog = builder.create()
        alertDialog?.show()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Neither finishes nor calls super, so okay is the only exit this code offers.
     */
    override fun onBackPressed() {

    }

    class GpsLocationReceiver(
        val onGpsTurnedOn: () -> Unit,
        val onGpsTurnedOff: () -> Unit,
    ) : BroadcastReceiver() {
        lateinit var manager: LocationManager

        /**
         * Looks up LocationManager on every broadcast; a null action throws at the !! check, and
         * other actions are ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (intent.action!! == LocationManager.PROVIDERS_CHANGED_ACTION) {
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    onGpsTurnedOff.invoke()
                } else {
                    onGpsTurnedOn.invoke()
                }
            }
        }
    }
}
