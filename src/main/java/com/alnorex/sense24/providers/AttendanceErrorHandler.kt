/*
 * Reports any failure, ignoring the message, as an empty Attendance with the error flag true.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Attendance

class AttendanceErrorHandler(private val callback: (Attendance, Boolean) -> Unit) : (ActionMessage?) -> Unit {
    override fun invoke(message: ActionMessage?) {
        callback(Attendance(), true)
    }

}
