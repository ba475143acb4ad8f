/*
 * Wraps an ILocationUpdate callback in a listener identified by a random UUID, so two wrappers are
 * never equal even when they hold the same callback. ILocationAndData adds a combined method that
 * only logs unless an implementer overrides it.
 */
package com.talderia

import android.location.Location
import android.util.Log
import com.alnorex.sense24.libraries.easy_way_location.LocationData
import java.util.UUID

class LocationUpdateListener (val locationUpdate: ILocationUpdate) {
    private val uuid = UUID.randomUUID()

    interface ILocationUpdate : ILocationAndData {
        fun onLocation(location: Location)
        fun onLocationData(locationData: LocationData)

    }
    interface ILocationAndData {
        /**
         * The default implementation only writes both values to the debug log.
         */
        fun onLocationAndData(location: Location?,locationData: LocationData?) {
            Log.d(TAG, "" + location+locationData)
        }
    }

    // Listeners are identified by their random uuid
    override fun equals(other: Any?): Boolean {
        return (other as? LocationUpdateListener)?.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }


    companion object {
        const val TAG = "LocationUpdateListener"

    }
}
