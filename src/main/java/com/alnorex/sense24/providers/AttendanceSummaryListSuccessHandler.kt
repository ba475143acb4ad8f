/*
 * Casts a successful result to an attendance summary list and hands it on with the error flag
 * false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.AttendanceSummary

class AttendanceSummaryListSuccessHandler(private val callback: ((ArrayList<AttendanceSummary>, Boolean) -> (Unit)))
    : ((Any?) -> (Unit))
{
    override fun invoke(p1: Any?) {
        callback(p1 as ArrayList<AttendanceSummary>, false)
    }
}
