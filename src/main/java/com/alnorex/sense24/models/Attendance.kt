/*
 * Mutable attendance punch record whose constructor fills empty strings and zero timestamps, and
 * which prints itself as JSON.
 */
package com.alnorex.sense24.models

import com.alnorex.sense24.providers.gson

class Attendance {
    var Date: String?
    var tsDate: Long
    var PunchTime: String?
    var tsPunchTime: Long
    var ZipCode: String?
    var LocationAsText: String?
    var PresenceFlag: Int?
    var LocationKnownName: String?

    constructor(){
        Date = ""
        tsDate = 0
        PunchTime = ""
        tsPunchTime = 0
        ZipCode = ""
        LocationAsText = ""
        PresenceFlag = -1
        LocationKnownName = ""
    }

    /**
     * Uses the shared gson, so toString yields the JSON text.
     */
    override fun toString(): String = gson.toJson(this)
}
