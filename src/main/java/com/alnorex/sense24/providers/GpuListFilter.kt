/*
 * Function object that casts its input to a GPU ArrayList and delegates to GPU.filterList.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.GPU

object GpuListFilter: (Any?) -> Any?  {
    override fun invoke(p1: Any?) = GPU.filterList(p1 as ArrayList<GPU>)
}
