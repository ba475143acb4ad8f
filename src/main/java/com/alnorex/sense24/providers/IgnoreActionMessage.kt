/*
 * Accepts an ActionMessage and does nothing with it, serving as a no-op callback.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

internal object IgnoreActionMessage : (ActionMessage) -> Unit {
	override fun invoke(p1: ActionMessage) {
	}
}
