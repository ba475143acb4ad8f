/*
 * Turns any load failure into an empty comment-type list with hasError true, discarding the
 * ActionMessage details.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.CommentType

internal class CommentTypesErrorHandler (private val callback: (result: ArrayList<CommentType>, hasError: Boolean) -> Unit)
    : Function1<ActionMessage, Unit> {

    override fun invoke(p1: ActionMessage) {
        callback(arrayListOf(), true)
    }
}
