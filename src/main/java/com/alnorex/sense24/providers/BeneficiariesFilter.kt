/*
 * Casts untyped input to a nullable beneficiary list and hands it to Beneficiary.filterList,
 * returning its result.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Beneficiary

object BeneficiariesFilter : (Any?) -> Any? {

    override fun invoke(params: Any?): Any? {
        val allBeneficiaries = params as ArrayList<Beneficiary>?
        return Beneficiary.filterList(allBeneficiaries)
    }
}
