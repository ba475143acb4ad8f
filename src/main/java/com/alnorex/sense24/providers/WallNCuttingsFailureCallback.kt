package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.WallAndCuttings

/**
 * Failure path: reports an empty WallAndCuttings with the flag true.
 */
class WallNCuttingsFailureCallback(private val callback: (WallAndCuttings, Boolean) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The nullable cast lets null through; any other value that is not an ActionMessage throws
        // ClassCastException.
        invoke(p1 as ActionMessage?)
    }

    private operator fun invoke(p1: ActionMessage?) {
        // The ActionMessage is ignored; the caller gets no server data here.
        callback(WallAndCuttings(), true)
    }
}
