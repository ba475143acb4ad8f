/*
 * Casts a successful result to an attendance list and passes it on with the error flag false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Attendance

class AttendanceListSuccessHandler(private val callback: ((ArrayList<Attendance>, Boolean) -> (Unit)))
    : ((Any?) -> (Unit))
{
    override fun invoke(p1: Any?) {
        callback(p1 as ArrayList<Attendance>, false)
    }
}
