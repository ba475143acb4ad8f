/*
 * Returns the given OkHttp Request.Builder unchanged, leaving the request as built.
 */
package com.alnorex.sense24.providers

import okhttp3.Request

internal object RequestBuilderPassthrough : (Request.Builder) -> Request.Builder {
	override fun invoke(builderResult: Request.Builder): Request.Builder {
		return builderResult
	}
}
