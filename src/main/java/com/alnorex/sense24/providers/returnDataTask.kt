/*
 * Reports an error when the DAO result is null; otherwise it passes the separate result argument
 * to the success callback.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.providers.ApiProvider.ApiBuilder

internal fun ApiBuilder.returnDataTask(daoResult: Any?, result: Any?) {
	if (daoResult == null) onErrorCallback.invoke(ActionMessage(""))
	else onSuccessCallback.invoke(result)
}
