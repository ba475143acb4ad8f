/*
 * Casts a successful result to a config item list and passes it on with the error flag false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.AppConfigItem

class AppConfigListSuccessHandler(private val callback: ((ArrayList<AppConfigItem>, Boolean) -> (Unit)))
    : ((Any?) -> (Unit))
{
    override fun invoke(p1: Any?) {
        callback(p1 as ArrayList<AppConfigItem>, false)
    }
}
