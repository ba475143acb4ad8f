/*
 * Casts the input to a Block list and returns the result of Block.filterList.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Block

import java.util.ArrayList

object BlocksFilter : (Any?) -> Any {
    override fun invoke(p1: Any?): ArrayList<Block> {
        return Block.filterList(p1 as ArrayList<Block>)
    }
}
