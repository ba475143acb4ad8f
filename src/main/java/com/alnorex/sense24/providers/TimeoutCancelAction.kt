/*
 * Cancels the pending OkHttp call and reports it through NetworkRequestCallback.onFailure; the
 * Long argument is ignored, and a null call does nothing.
 */
package com.alnorex.sense24.providers

import java.io.IOException

import okhttp3.Call

internal class TimeoutCancelAction(private val call: Call?
																	, private val networkReqCallback: NetworkRequestCallback
) : (Long) -> Unit {
	override fun invoke(p1: Long) {
		call?.let {
			networkReqCallback.let { it1 ->
				it.cancel()
				it1.onFailure(it, IOException("60 sec was out"))
			}
		}
	}
}
