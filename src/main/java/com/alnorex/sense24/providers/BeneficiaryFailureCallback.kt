/*
 * Turns an ActionMessage listener into a Beneficiary callback that ignores the message.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.Beneficiary

class BeneficiaryFailureCallback(
    private val callback: (Beneficiary?, Boolean?) -> Unit
) : (ActionMessage?) -> Unit {
    override fun invoke(p1: ActionMessage?) {
        // Reports a fresh default Beneficiary with flag true.
        callback(
            Beneficiary(),
            true
        )
    }

}
