package com.alnorex.sense24.libraries.easy_way_location

import android.location.Location

/**
 * Receives what [EasyWayLocation] reports: updates started, each fix, or location given up.
 */
interface Listener {
    /**
     * Called before any fix that startLocation delivers.
     */
    fun locationOn()
    fun currentLocation(location: Location)
    fun locationCancelled()
}
