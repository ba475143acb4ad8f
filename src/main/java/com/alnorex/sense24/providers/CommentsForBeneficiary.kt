/*
 * Drops comments lacking Comments text or tsAddedOn, then stamps each remaining one with this
 * beneficiary's id.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.Comment

internal class CommentsForBeneficiary(private val beneficiary: Beneficiary): Function1<Any, List<Comment>> {
    override fun invoke(p1: Any): List<Comment> {
        return (p1 as List<Comment>)
            .filter { it.Comments != null && it.tsAddedOn != null }
            .map {
                // Sets the id on the incoming objects themselves rather than on copies.
                it.BeneficiaryId = beneficiary.BeneficiaryId
                it
            }
    }
}
