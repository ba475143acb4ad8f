/*
 * Passes the leave answer on as an ActionMessage with true; a null message makes the cast throw.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

class PunchLeaveSuccessHandler(private val callback: (ActionMessage, Boolean) -> Unit) : (ActionMessage?) -> Unit {
    override fun invoke(actionMessage: ActionMessage?) {
        callback(actionMessage as ActionMessage, true)
    }
}
