/*
 * Adapts an ActionMessage listener to a Block-list callback.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Block

import java.util.ArrayList

class BlocksFailureCallback(
    private val callback: (ArrayList<Block>?, Boolean?) -> Unit
) : (ActionMessage?) -> Unit {
    override fun invoke(p1: ActionMessage?) {
        // The message is ignored, and an empty list with flag true is sent.
        callback(
            arrayListOf(),
            true
        )
    }

}
