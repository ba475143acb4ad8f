/*
 * Forwards a success value to the inbox callback with the flag false; null or non-ArrayList input
 * throws.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.MyMessage

class InboxListSuccess(private val callback: (ArrayList<MyMessage>, Boolean) -> Unit): (Any?) -> Unit {
    override fun invoke(p1: Any?) = invokeSuccess(p1)

    fun invokeSuccess(data: Any?) {
        callback(data as ArrayList<MyMessage>, false)
    }
}
