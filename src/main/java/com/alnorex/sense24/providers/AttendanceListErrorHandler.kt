/*
 * Turns any failure, null included, into the attendance list callback with an empty list and the
 * error flag true.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Attendance

class AttendanceListErrorHandler(private val callback: ((ArrayList<Attendance>, Boolean) -> (Unit))) : ((Any?) -> (Unit)) {
    override fun invoke(p1: Any?) {
        onError(p1 as ActionMessage?)
    }

    private fun onError(message: ActionMessage?){
        callback(ArrayList(), true)
    }
}
