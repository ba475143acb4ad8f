/*
 * Reports a GPU failure as an empty list with the error flag true and discards the message; input
 * that is not an ActionMessage makes the cast throw.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.GPU

class GpuListFailure(private val callback: (ArrayList<GPU>, Boolean) -> Unit): (Any?) -> Unit {
    override fun invoke(p1: Any?) = invokeFailure(p1 as ActionMessage)

    fun invokeFailure(message: ActionMessage) {
        callback(ArrayList(), true)
    }
}
