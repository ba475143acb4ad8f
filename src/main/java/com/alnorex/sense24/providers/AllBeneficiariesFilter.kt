/*
 * Casts untyped input to a nullable beneficiary list and returns whatever Beneficiary.filterList
 * makes of it.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Beneficiary

object AllBeneficiariesFilter : (Any?) -> Any? {

    override fun invoke(params: Any?): Any? {
        val allBeneficiaries = params as ArrayList<Beneficiary>?
        return Beneficiary.filterList(allBeneficiaries)
    }
}
