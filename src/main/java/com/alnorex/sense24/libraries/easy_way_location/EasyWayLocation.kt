package com.alnorex.sense24.libraries.easy_way_location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.google.android.gms.location.LocationRequest

/**
 * Location updates for [locationRequest] from the platform GPS provider, reported to [listener].
 * With GPS off, an activity context is sent to the location settings (request
 * [LOCATION_SETTING_REQUEST_CODE], answered through [onActivityResult]); otherwise the listener
 * hears locationCancelled.
 */
class EasyWayLocation(
    private val context: Context,
    private val locationRequest: LocationRequest,
    private val requireLastLocation: Boolean,
    private val debug: Boolean,
    private val listener: Listener
) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * One instance, so endUpdates removes the same listener that startLocation registered.
     */
    private val locationListener = LocationListener { location ->
        if (debug) Log.d(TAG, "location: $location")
        listener.currentLocation(location)
    }

    /**
     * The caller must already hold the location permission; the annotation only silences the lint
     * check.
     */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        // Only the GPS provider is used; the network provider is never consulted.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (context is Activity) context.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTING_REQUEST_CODE
            ) else listener.locationCancelled()
            // Nothing is requested here; onActivityResult calls startLocation again once the
            // settings screen returns.
            return
        }
        listener.locationOn()
        if (requireLastLocation) {
            // A last known fix, possibly old, is reported before the first fresh update.
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { listener.currentLocation(it) }
        }
        // Interval in milliseconds and minimum distance in metres come from the request. Callbacks
        // arrive on the main thread.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, locationRequest.interval,
            locationRequest.smallestDisplacement, locationListener, Looper.getMainLooper()
        )
    }

    fun endUpdates() {
        locationManager.removeUpdates(locationListener)
    }

    /** The settings screen gives no result code of its own, so the provider state decides. */
    fun onActivityResult(resultCode: Int) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) startLocation()
        else listener.locationCancelled()
    }

    companion object {
        const val TAG = "EasyWayLocation"
        /**
         * Request code for the location settings screen.
         */
        const val LOCATION_SETTING_REQUEST_CODE = 5
    }
}
