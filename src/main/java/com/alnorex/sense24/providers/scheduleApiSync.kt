/*
 * Persists a request for later sync by inserting an ApiSync record, keyed by the builder's
 * apiIdForScheduling, into the app database; because it suspends, it must be called from a
 * coroutine.
 */
package com.alnorex.sense24.providers

import android.content.Context

import com.alnorex.sense24._Offline.room.ApiSync
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24.providers.ApiProvider.ApiBuilder

import okhttp3.Request

internal suspend fun ApiBuilder.scheduleApiSync(context: Context, request: Request) {
	AppDatabaseKT.getDBInstance(context).let {
		it.transactionsDAO.insertApiSyncForId(ApiSync.create(apiIdForScheduling, request))
	}
}
