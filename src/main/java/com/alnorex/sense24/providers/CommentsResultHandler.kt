/*
 * Forwards a successful result as ArrayList<Comment> with hasError false; a null or non-ArrayList
 * result fails the cast.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Comment

internal class CommentsResultHandler(private val callback: (comments: ArrayList<Comment>, hasError: Boolean) -> Unit)
    : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        callback(p1 as ArrayList<Comment>, false)
    }
}
