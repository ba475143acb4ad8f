/*
 * Accepts any result, including null, and discards it without side effects.
 */
package com.alnorex.sense24.providers

internal object IgnoreResult : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
	}
}
