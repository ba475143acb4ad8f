package com.alnorex.sense24.providers

import com.alnorex.sense24.models.WallAndCuttings

/**
 * Success path: delivers the parsed or stored WallAndCuttings to the callback with the flag false.
 */
class WallNCuttingsSuccessCallback(private val callback: (WallAndCuttings, Boolean) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Throws ClassCastException on null or any other type.
        invoke(p1 as WallAndCuttings)
    }

    /**
     * The false flag marks success, the opposite of the true sent by WallNCuttingsFailureCallback.
     */
    private operator fun invoke(p1: WallAndCuttings) {
        callback(p1, false)
    }
}
