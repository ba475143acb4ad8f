/*
 * Holds one progress step and converts arrays or ArrayLists of steps to and from JSON through the
 * shared gson instance. The conversions are instance methods, so a caller needs a Progress object
 * even though they never read its fields.
 */
package com.alnorex.sense24.models

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.providers.gson
import java.util.ArrayList

class Progress {

    var DisplaySequence =0
    var ProgressPercent:Float? =null
    var StepId =0
    var tsDate:Long? =null
    var StepName =""
    var Phase =""

    fun fromList2String(value: Array<Progress>): String {
        return gson.toJson(value)
    }

    fun fromString2List(value: String): Array<Progress?> {
        // The anonymous TypeToken subclass keeps the element type at runtime, so gson builds
        // Progress objects instead of generic maps.
        val listType = object : TypeToken<Array<Progress>>() {
        }.type
        return gson.fromJson(value, listType)
    }

    fun fromArrList2String(value: ArrayList<Progress>): String {
        return gson.toJson(value)
    }

    fun fromString2ArrList(value: String): ArrayList<Progress> {
        val listType = object : TypeToken<ArrayList<Progress>>() {}.type
        return gson.fromJson(value, listType)
    }
}
