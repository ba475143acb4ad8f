/*
 * Forwards a successful result as ArrayList<CommentType> with hasError false; a null or
 * non-ArrayList result fails the cast.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.CommentType

internal class CommentTypesResultHandler(private val callback: (result: ArrayList<CommentType>, hasError: Boolean) -> Unit)
    : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        callback(p1 as ArrayList<CommentType>, false)
    }
}
