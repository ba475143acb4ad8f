/*
 * Handles OkHttp completion for a request configured by an ApiBuilder, and disposes the shared
 * CompositeDisposable first on both paths. On failure it either falls back to the offline DAO
 * result or reports an error, and it may queue the request for later. On success, only a non-blank
 * body with code 200 is parsed with the builder's type token, optionally mapped, saved and then
 * returned.
 */
package com.alnorex.sense24.providers

import com.blankj.utilcode.util.LogUtils
import com.alnorex.sense24.providers.ApiProvider.ApiBuilder

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class NetworkRequestCallback(private val networkDisposable: CompositeDisposable
														 ,private val builder: ApiBuilder
) : Callback {

	override fun onFailure(call: Call, e: IOException) {
		networkDisposable.dispose()
		e.printStackTrace()

		if (builder.isOfflineSupportExtended)
			builder.run { executeOfflineDAOCall ( {
				returnData(it)
			})
			}
		else builder.returnError(
				if (builder.scheduleCallOnFailure) "Action is queued and will execute when you are online"
				else e.message)

		// Scheduling happens after the offline or error reply, so the request is queued whichever
		// of those branches ran.
		if (builder.scheduleCallOnFailure) builder.scheduleRequestForFuture(builder.buildRequest())
	}

	override fun onResponse(call: Call, response: Response) {
		networkDisposable.dispose()
		val responseAsString = response.body?.string()
		val responseCode = response.code
		if (responseAsString.isNullOrBlank()
				|| responseCode != HttpURLConnection.HTTP_OK) {
			LogUtils.d("Result = ", responseAsString,"ResponseCode = ",responseCode)
			builder.returnError("Server responded unexpectedly : ResponseCode=$responseCode")
		}
		else {
			try {
				val parsed = gson.fromJson<Any>(responseAsString, builder.typeToken)
				val result:Any? =  if (builder.shouldMap) builder.mapTransformCallback.invoke(parsed)
				else parsed

				builder.saveData(result)

				// Data is saved in every parsed case, but it is returned to the caller only when
				// prioritySetting is zero.
				if (builder.prioritySetting == 0)
					builder.returnData(result)
			} catch (e: Exception) {
				e.printStackTrace()
				builder.returnError(e.message)
			}
		}
	}
}
