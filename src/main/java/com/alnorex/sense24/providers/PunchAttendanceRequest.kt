/*
 * Configures a request builder to POST the attendance as the body.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Attendance
import okhttp3.Request
import okhttp3.RequestBody

class PunchAttendanceRequest(private val attendance: Attendance) : (Request.Builder) -> Request.Builder {
    override fun invoke(p1: Request.Builder): Request.Builder {
        // The body text is whatever Attendance.toString returns, labelled with the JSON media
        // type.
        return p1.post(RequestBody.create(JSON, attendance.toString()))
    }
}
