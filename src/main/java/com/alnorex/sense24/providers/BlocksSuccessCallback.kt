/*
 * Passes a result to a Block-list callback with flag false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Block

import java.util.ArrayList

class BlocksSuccessCallback(
    private val callback: (ArrayList<Block>?, Boolean?) -> Unit
) : (Any?) -> Unit {
    private fun handleResult(p1: Any?) {
        // A null input or a non-ArrayList input makes this cast throw.
        callback(
            p1 as ArrayList<Block>,
            false
        )
    }

    override fun invoke(p1: Any?) {
        handleResult(p1)
    }
}
