/*
 * A no-op error callback; any message it receives is dropped.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

object RegisterNotifyIgnoreMessage : (ActionMessage?) -> Unit {
    override fun invoke(p1: ActionMessage?) {

    }
}
