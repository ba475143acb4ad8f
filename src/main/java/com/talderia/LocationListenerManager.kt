/*
 * Fans out location fixes and LocationData updates to registered listeners and caches the latest
 * of each. A source of updates calls the onLocationUpdate and onLocationDataUpdate lambdas, and
 * addListener replays the cached values to each new listener when it registers. Listeners are
 * keyed by hashCode.
 */
package com.talderia

import android.location.Location
import com.alnorex.sense24.libraries.easy_way_location.LocationData

class LocationListenerManager private constructor (){

    companion object {
        const val TAG = "LocationListenerManager"
        /**
         * Returns a new instance on each call, so each caller holds its own cache and listener
         * map.
         */
        fun make(): LocationListenerManager {
            return LocationListenerManager()
        }
    }

    private var location: Location? = null
    private var locationData: LocationData? = null
    /**
     * Keyed by hashCode, so a listener whose hashCode is already a key is not added again.
     */
    private val listeners = hashMapOf<Int, LocationUpdateListener>()

    /**
     * Caches the fix before notifying; an exception from one listener is printed and the remaining
     * listeners are still called.
     */
    val onLocationUpdate: (location: Location) -> Unit = { newLocation ->
        location = newLocation
        listeners.forEach {
            try {
                it.value.locationUpdate.onLocation(newLocation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val onLocationDataUpdate: (locationData: LocationData) -> Unit = { newLocationData ->
        locationData = newLocationData
        listeners.forEach {
            try {
                it.value.locationUpdate.onLocationData(newLocationData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun addListener(locationUpdateListener : LocationUpdateListener){
        if(listeners.containsKey(locationUpdateListener.hashCode()).not()){
            listeners[locationUpdateListener.hashCode()] = locationUpdateListener
            if(location!=null){
                locationUpdateListener.locationUpdate.onLocation(location!!)
            }
            if(locationData!=null){
                locationUpdateListener.locationUpdate.onLocationData(locationData!!)
            }
            // Called even when both cached values are null, so a listener added before any update
            // receives onLocationAndData(null, null).
            locationUpdateListener.locationUpdate.onLocationAndData(location,locationData)
        }
    }

    fun removeListener(locationUpdateListener : LocationUpdateListener){
        if(listeners.containsKey(locationUpdateListener.hashCode())){
            // Removes the matching key through the iterator; an exception is printed and the loop
            // continues with the next key.
            val iterator = listeners.keys.iterator()
            while (iterator.hasNext()) {
                try {
                    val inSet: Int = iterator.next()
                    if (inSet==locationUpdateListener.hashCode()) {
                        iterator.remove()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }




}
