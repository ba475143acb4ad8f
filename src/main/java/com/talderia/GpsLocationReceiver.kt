/*
 * Calls onGpsTurnedOff or onGpsTurnedOn on each provider-change broadcast, depending on whether
 * the GPS provider is enabled, with the same logic as the class nested in DemoGPSActivity; other
 * actions are ignored and a null action throws.
 */
package com.talderia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

class GpsLocationReceiver(
    val onGpsTurnedOn: () -> Unit,
    val onGpsTurnedOff: () -> Unit,
) : BroadcastReceiver() {
    lateinit var manager: LocationManager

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
