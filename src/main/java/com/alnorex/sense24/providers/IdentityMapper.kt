/*
 * Returns its argument unchanged, for use as a no-op mapping function.
 */
package com.alnorex.sense24.providers

internal object IdentityMapper : (Any?) -> Any? {
	override fun invoke(value: Any?): Any? {
		return value
	}
}
