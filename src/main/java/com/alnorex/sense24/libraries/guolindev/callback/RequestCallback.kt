/*
 * Final outcome: whether all were granted, plus both lists.
 */
package com.alnorex.sense24.libraries.guolindev.callback

fun interface RequestCallback {
    fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}
