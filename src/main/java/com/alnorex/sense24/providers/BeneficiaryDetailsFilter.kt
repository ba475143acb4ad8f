/*
 * Adapts BeneficiaryDetail.filterList into an untyped (Any?) -> Any? function that takes a detail
 * list.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.BeneficiaryDetail

object BeneficiaryDetailsFilter : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        return BeneficiaryDetail.filterList(data as ArrayList<BeneficiaryDetail>?)
    }
}
