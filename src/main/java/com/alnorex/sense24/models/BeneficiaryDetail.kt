/*
 * Models one beneficiary's details as a mutable object whose capitalized fields are read and
 * written by Gson, and toString gives its JSON form. The companion uses isValid and filterList to
 * drop entries with the -1 id or the "Select" name from lists. It also parses JSON into a
 * Beneficiary and builds a detail by copying that Beneficiary's fields.
 */
package com.alnorex.sense24.models

import com.alnorex.sense24.providers.gson

class BeneficiaryDetail {
    /**
     * Defaults to -1, the value isValid rejects, so a freshly built detail is filtered out until
     * an id is assigned.
     */
    var BeneficiaryId: Int = -1
    var ConstituencyName: String? = null
    var BeneficiaryName: String? = null
    var Block: String? = null
    var GPU: String? = null
    var IsReadOnly: Boolean = true
    var ReadOnlyReason: String? = ""
    var PhotoCount: Int? = null
    var FormId: Int? = null
    var AllotmentNumber: String? = null
    var tsStartDate: Long? = 0L
    var tsEndDate: Long? = 0L
    var Progress: Float = 0.0f
    var DistanceFromRoad: Float? = null
    var ActualDistanceFromRoad: Float? = null
    var DistanceFromQuarry: Float? = null
    var ActualDistanceFromQuarry: Float? = null
    var LocationAsText: String? = null
    var LocationKnownName: String? = null
    var ZipCode: String? = null
    var Longitude: Float? = 0.0f
    var Latitude: Float? = 0.0f
    /**
     * fromBeneficiary does not set this field, so converted details always keep true here.
     */
    var IsProgressUpdated: Boolean? = true
    var isVerfiedTagging: Boolean? = false

    override fun toString(): String {
        // Serializes this object through the shared gson instance, so printing a detail yields its
        // fields as JSON.
        return gson.toJson(this)
    }

    companion object {
        // An entry is invalid when it has the placeholder id -1 or is the "Select" dropdown entry.
        fun isValid(other: Any?): Boolean {
            // A non-null argument of another type makes this cast throw ClassCastException rather
            // than return false.
            val obj = other as BeneficiaryDetail?
            if (!(obj != null && obj.BeneficiaryId == -1)
                && !(obj?.BeneficiaryName.equals("Select"))
            ) {
                // The name test is case-sensitive: id 5 named "Select" is rejected, but id 5 named
                // "select" passes.
                return true
            }
            return false
        }

        fun filterList(listToFilter: ArrayList<BeneficiaryDetail>?): ArrayList<BeneficiaryDetail> {
            // Keeps valid items in their order in a new ArrayList; a null list gives an empty
            // list.
            return listToFilter?.filter { o -> isValid(o) }?.let { listFiltered ->
                ArrayList(
                    listFiltered
                )
            } ?: ArrayList()
        }

        fun fromString(str: String?): Beneficiary {
            // Returns a Beneficiary, not a detail; fromBeneficiary turns it into one.
            return gson.fromJson(str, Beneficiary::class.java)
        }

        fun fromBeneficiary(beneficiary: Beneficiary): BeneficiaryDetail {
            val beneficiaryDetail = BeneficiaryDetail()

            beneficiaryDetail.BeneficiaryId = beneficiary.BeneficiaryId
            beneficiaryDetail.BeneficiaryName = beneficiary.BeneficiaryName
            beneficiaryDetail.ConstituencyName = beneficiary.ConstituencyName
            beneficiaryDetail.GPU = beneficiary.GPU
            beneficiaryDetail.Block = beneficiary.Block
            beneficiaryDetail.IsReadOnly = beneficiary.IsReadOnly
            beneficiaryDetail.ReadOnlyReason = beneficiary.ReadOnlyReason
            beneficiaryDetail.PhotoCount = beneficiary.PhotoCount
            beneficiaryDetail.FormId = beneficiary.FormId
            beneficiaryDetail.AllotmentNumber = beneficiary.AllotmentNumber
            beneficiaryDetail.tsStartDate = beneficiary.tsStartDate
            beneficiaryDetail.tsEndDate = beneficiary.tsEndDate
            beneficiaryDetail.Progress = beneficiary.Progress
            beneficiaryDetail.DistanceFromRoad = beneficiary.DistanceFromRoad
            beneficiaryDetail.ActualDistanceFromRoad = beneficiary.ActualDistanceFromRoad
            beneficiaryDetail.DistanceFromQuarry = beneficiary.DistanceFromQuarry
            beneficiaryDetail.ActualDistanceFromQuarry = beneficiary.ActualDistanceFromQuarry
            beneficiaryDetail.LocationAsText = beneficiary.LocationAsText
            beneficiaryDetail.LocationKnownName = beneficiary.LocationKnownName
            beneficiaryDetail.ZipCode = beneficiary.ZipCode
            beneficiaryDetail.Longitude = beneficiary.Longitude
            beneficiaryDetail.Latitude = beneficiary.Latitude
            beneficiaryDetail.isVerfiedTagging = beneficiary.isVerfiedTagging

            return beneficiaryDetail
        }
    }
}
