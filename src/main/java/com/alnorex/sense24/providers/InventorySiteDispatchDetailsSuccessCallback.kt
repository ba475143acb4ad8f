/*
 * Casts the untyped result to a dispatch-detail list and forwards it with false, where the empty
 * callback sends true; a null input throws at the cast.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.InventorySiteItemDispatchDetail

class InventorySiteDispatchDetailsSuccessCallback(
    private val callback: (ArrayList<InventorySiteItemDispatchDetail>, Boolean) -> Unit
) : (Any?) -> Unit {

    override fun invoke(params: Any?) {
        val dispatchDetails = params as ArrayList<InventorySiteItemDispatchDetail>
        callback(dispatchDetails, false)
    }
}
