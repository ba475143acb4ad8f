package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.ContactBen

// Error Callback
// --------------------------------------------------
internal class ContactsCallbackError(
    private val callback: (data: ArrayList<ContactBen>, hasError: Boolean) -> Unit
) : (ActionMessage) -> Unit {
    /**
     * Any error yields an empty list with the error flag set; the message is ignored.
     */
    override fun invoke(message: ActionMessage) {
        callback(ArrayList(), true)
    }
}
