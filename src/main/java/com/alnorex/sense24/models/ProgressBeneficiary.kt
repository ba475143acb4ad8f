/*
 * Holds one beneficiary's progress record: start and end dates as strings and as Long timestamps,
 * an overall progress value and a list of Progress steps.
 */
package com.alnorex.sense24.models

import com.alnorex.sense24.providers.gson
import java.util.ArrayList

class ProgressBeneficiary {
    var BeneficiaryId: Int = 0
    var StartDate: String? = ""
    var EndDate: String? = ""
    var tsStartDate: Long? = 0
    var tsEndDate: Long? = 0
    var OverallProgress: Float? = 0f
    var ProgressSteps = ArrayList<Progress>()

    /**
     * Returns the JSON text that the shared gson instance produces for this object.
     */
    override fun toString(): String {
        return gson.toJson(this)
    }

}
