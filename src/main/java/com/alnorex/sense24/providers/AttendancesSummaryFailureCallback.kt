/*
 * Adapts an ActionMessage listener to a list callback, ignoring the message and reporting an empty
 * list with flag true.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.AttendanceSummary

class AttendancesSummaryFailureCallback(
    private val callback: (ArrayList<AttendanceSummary?>, Boolean?) -> Unit
) : (ActionMessage?) -> Unit {
    override fun invoke(p1: ActionMessage?) {
        callback(
            arrayListOf(),
            true
        )
    }
}
