/*
 * Reports an inbox failure as an empty message list with the error flag true and ignores the
 * message; input that is not an ActionMessage makes the cast throw.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.MyMessage

class InboxListFailure(private val callback: (ArrayList<MyMessage>, Boolean) -> Unit): (Any?) -> Unit {
    override fun invoke(p1: Any?) = invokeFailure(p1 as ActionMessage)

    fun invokeFailure(message: ActionMessage) {
        callback(ArrayList(), true)
    }
}
