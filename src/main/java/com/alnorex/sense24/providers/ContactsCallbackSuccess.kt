package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ContactBen

// Response Callback
// --------------------------------------------------
internal class ContactsCallbackSuccess(
    private val callback: (data: ArrayList<ContactBen>, hasError: Boolean) -> Unit
) : (Any?) -> Unit {
    /**
     * A mistyped payload fails the cast here; success is always reported without the error flag.
     */
    override fun invoke(p1: Any?) {
        callback(p1 as ArrayList<ContactBen>, false)
    }
}
