/*
 * Handles a Throwable by printing its stack trace and nothing more.
 */
package com.alnorex.sense24.providers

internal object StackTracePrinter:(Throwable)-> Unit {
	override fun invoke(p1: Throwable) {
		p1.printStackTrace()
	}
}
