package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Constituency

// Response Callback
// --------------------------------------------------
internal class ConstituenciesCallbackSuccess(
    private val callback: (data: ArrayList<Constituency>, hasError: Boolean) -> Unit
) : (Any?) -> Unit {
    /**
     * A payload that is not a list of constituencies fails the cast here; success is always
     * reported without the error flag.
     */
    override fun invoke(p1: Any?) {
        callback(p1 as ArrayList<Constituency>, false)
    }
}
