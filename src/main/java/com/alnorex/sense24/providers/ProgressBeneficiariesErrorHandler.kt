/*
 * Reports any failure, ignoring the message, as a new empty ProgressBeneficiary list with the
 * error flag true.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.ActionMessage
import com.alnorex.sense24.models.ProgressBeneficiary

class ProgressBeneficiariesErrorHandler(private val callback: (ArrayList<ProgressBeneficiary>, Boolean) -> Unit) : (ActionMessage?) -> Unit {
    override fun invoke(message: ActionMessage?) {
        callback(ArrayList<ProgressBeneficiary>(), true)
    }

}
