/*
 * Stamps the given beneficiary's id onto contacts that still carry -1, changing the items in place
 * and returning the same list.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.ContactBen

// Map Contacts to Beneficiary ID
// --------------------------------------------------
internal class ContactsBeneficiaryMapper(private val beneficiary: Beneficiary) :
    (Any?) -> List<ContactBen> {
    override fun invoke(p1: Any?): List<ContactBen> {
        val list = p1 as List<ContactBen>
        list.forEach {
            // Contacts that already have an id keep it.
            if (it.BeneficiaryId == -1) {
                it.BeneficiaryId = beneficiary.BeneficiaryId
            }
        }
        return list
    }
}
