/*
 * Reports any failure, ignoring the message, as a fresh empty ProgressBeneficiary with the error
 * flag true.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.ProgressBeneficiary

class ProgressBeneficiaryErrorHandler(private val callback: (ProgressBeneficiary, Boolean) -> Unit) : (ActionMessage?) -> Unit {
    override fun invoke(message: ActionMessage?) {
        callback(ProgressBeneficiary(), true)
    }
}
