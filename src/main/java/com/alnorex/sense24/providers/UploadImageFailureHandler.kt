package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage

/**
 * Reports success with true even though the request failed, passing a fixed retry notice instead.
 */
class UploadImageFailureHandler(private val callback: (ActionMessage, Boolean) -> Unit) : (ActionMessage?) -> Unit {
    override fun invoke(actionMessage: ActionMessage?) {
        // The received message is replaced by a fixed retry notice
        val message = ActionMessage()
        message.MessageText = "Failed: Retry is scheduled"
        callback(message, true)
    }
}
