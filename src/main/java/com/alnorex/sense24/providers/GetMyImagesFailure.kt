/*
 * Reports an empty image list with the error flag true; a non-null payload must be an
 * ActionMessage.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class GetMyImagesFailure(private val callback: OnGetMyImagesCompleted): Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        invoke(p1 as ActionMessage?)
    }

    fun invoke(message: ActionMessage?) {
        callback.invoke(arrayListOf(), true)
    }
}
