/*
 * Passes the payload on as a Phase list with the error flag false; null throws.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Phase

class GetPhaseTypesSuccess(private val callback: OnGetPhaseTypesApiCompleted): Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        val data = p1 as ArrayList<Phase>
        callback.invoke(data, false)
    }
}
