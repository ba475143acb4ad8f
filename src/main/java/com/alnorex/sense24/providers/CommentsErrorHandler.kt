/*
 * Maps any comment load failure to an empty list with hasError true, ignoring the ActionMessage
 * content.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Comment

internal class CommentsErrorHandler (private val callback: (comments: ArrayList<Comment>, hasError: Boolean) -> Unit)
    : Function1<ActionMessage, Unit> {

    override fun invoke(p1: ActionMessage) {
        callback(arrayListOf(), true)
    }
}
