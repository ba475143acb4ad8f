/*
 * Reports an empty site-visit list with the error flag true; a non-null payload must be an
 * ActionMessage.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class GetMySiteVisitsFailure(private val callback: OnGetMySiteVisitsCompleted): Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        invoke(p1 as ActionMessage?)
    }

    fun invoke(message: ActionMessage?) {
        callback.invoke(arrayListOf(), true)
    }
}
