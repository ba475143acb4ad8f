/*
 * A no-op success callback; any answer it receives is dropped.
 */
package com.alnorex.sense24.providers

object RegisterNotifyIgnoreResult : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

    }
}
