/*
 * Forwards a success result, cast to Attendance, with the error flag false; the result must be a
 * non-null Attendance.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Attendance

class AttendanceSuccessHandler(private val callback: (Attendance, Boolean) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        callback(result as Attendance, false)
    }

}
