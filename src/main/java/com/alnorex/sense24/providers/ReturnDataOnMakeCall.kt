/*
 * Wraps the builder in a callback that forwards any received value to its returnData.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.providers.ApiProvider.ApiBuilder

internal class ReturnDataOnMakeCall(private val builder: ApiBuilder) : (Any?) -> Unit {
	override fun invoke(it: Any?) {
		builder.returnData(it)
	}
}
