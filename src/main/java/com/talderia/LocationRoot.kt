/*
 * Keeps one shared LocationRoot, created on first use, whose two lambdas pass a Location or a
 * LocationData on to the matching callback of its LocationListenerManager. Its companion also asks
 * Google Play services whether the device's location settings allow high-accuracy updates every
 * five seconds. When the answer needs user action, it starts the system resolution dialog through
 * onFragmentLoadedCallback. When settings cannot be changed, it only shows a toast.
 */
package com.talderia

import android.app.Activity
import android.content.IntentSender
import android.location.Location
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.alnorex.sense24.libraries.easy_way_location.LocationData

class LocationRoot {

    /**
     * One manager per LocationRoot; callers that go through getInstance all reach this same
     * manager and its listeners.
     */
    val locationListenerManager = LocationListenerManager.make()

    /**
     * Lets a location source hold a plain function instead of the manager; each fix goes straight
     * to the manager's onLocationUpdate.
     */
    val onLocationResultReceived = { location: Location ->
        locationListenerManager.onLocationUpdate.invoke(location)
    }

    val onLocationDataReceived = { locationData: LocationData ->
        locationListenerManager.onLocationDataUpdate.invoke(locationData)
    }

    companion object {
        private var locationRootInstance: LocationRoot? = null

        /**
         * Builds the instance on the first call and returns that same object on every later call,
         * since nothing shown resets the field.
         */
        fun getInstance(): LocationRoot? {
            if (locationRootInstance == null) locationRootInstance =
                LocationRoot()
            return locationRootInstance
        }

        /**
         * The activity receives the user's answer from the resolution dialog in its result
         * callback under this request code.
         */
        const val REQUEST_PLAY_SERVICE_LOCATION = 2424


        fun displayLocationSettingsRequest(context: Activity) {
            // The client is connected only for this check and is disconnected as soon as the
            // settings task completes.
            val googleApiClient: GoogleApiClient = GoogleApiClient.Builder(context).addApi(LocationServices.API).build()
            googleApiClient.connect()
            val locationRequest: LocationRequest = LocationRequest.create()
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Both intervals are 5000 ms, so the settings are checked against updates every five
            // seconds at high accuracy.
            locationRequest.interval = 5000
            locationRequest.fastestInterval = 5000
            val locationSettingsRequestBuilder =
                LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            // Marks location as required for this request, which changes how the settings dialog
            // is worded.
            locationSettingsRequestBuilder.setAlwaysShow(true)
            val statusPendingresult = LocationServices.getSettingsClient(context)
                .checkLocationSettings(locationSettingsRequestBuilder.build())
            statusPendingresult.addOnCompleteListener {
                googleApiClient.disconnect()
                try {
                    // Rethrows the task's failure as an ApiException; if the task succeeded,
                    // nothing more happens because the settings are already adequate.
                    statusPendingresult.getResult(ApiException::class.java)
                } catch (apiException: ApiException) {
                    when (apiException.statusCode) {
                        // The user can fix the settings, so the dialog is started from the
                        // callback, which onFragmentLoadedCallback always runs; a failed cast or
                        // intent send falls back to the same toast.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            context.onFragmentLoadedCallback {
                                try {
                                    (apiException as ResolvableApiException).startResolutionForResult(
                                        context,
                                        REQUEST_PLAY_SERVICE_LOCATION
                                    )
                                } catch (e: IntentSender.SendIntentException) {
                                    ToastUtils.showLong("Location settings are inadequate, Check Google play services")
                                }catch (e:ClassCastException){
                                    ToastUtils.showLong("Location settings are inadequate, Check Google play services")
                                }
                            }
                        }
                        // No dialog can fix this case, so only the toast is shown; any other
                        // status code is ignored.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> ToastUtils.showLong("Location settings are inadequate, Check Google play services")
                    }
                }
            }

        }

    }

}
