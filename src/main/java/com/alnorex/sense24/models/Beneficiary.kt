/*
 * Mutable beneficiary record holding identity, area, distance, location, progress and read-only
 * fields, printed and parsed as JSON through the shared gson. The no-argument constructor nulls
 * most fields, sets BeneficiaryId to -1 and marks the record read-only. Companion helpers drop
 * placeholder entries from lists, parse JSON and build an instance from a BeneficiaryDetail by
 * copying the fields both share.
 */
package com.alnorex.sense24.models

import com.alnorex.sense24.providers.gson

open class Beneficiary {
    var ActualDistanceFromQuarry: Float?
    var ActualDistanceFromRoad: Float?
    var AllotmentNumber: String?
    var BeneficiaryId: Int
    var BeneficiaryName: String?
    var Block: String?
    var ConstituencyName: String?
    var DistanceFromQuarry: Float?
    var DistanceFromRoad: Float?
    var FormId: Int?
    var GPU: String?
    var LocationAsText: String?
    var LocationKnownName: String?
    var PhotoCount: Int?
    var Progress: Float
    var ZipCode: String?
    var IsReadOnly: Boolean
    var ReadOnlyReason: String?

    var tsStartDate:Long? = 0
    var tsEndDate:Long? = 0

    var Longitude:Float? = 0F
    var Latitude:Float? = 0F
    var IsProgressUpdated:Boolean? = true
    var isVerfiedTagging:Boolean? = false


    constructor() {
        this.ActualDistanceFromQuarry = null
        this.ActualDistanceFromRoad = null
        this.AllotmentNumber = null
        this.BeneficiaryId = -1
        this.BeneficiaryName = null
        this.Block = null
        this.ConstituencyName = null
        this.DistanceFromQuarry = null
        this.DistanceFromRoad = null
        this.FormId = null
        this.GPU = null
        this.LocationAsText = null
        this.LocationKnownName = null
        this.PhotoCount = null
        this.Progress = 0f
        this.ZipCode = null

        // New instances start read-only with an empty reason.
        this.IsReadOnly = true
        this.ReadOnlyReason = ""

        this.tsEndDate = 0
        this.tsStartDate = 0
    }

    override fun toString(): String = gson.toJson(this)

    companion object{
        // Rejects the placeholder entry (id -1 or name "Select")
        fun isValid(other: Any?): Boolean {
            // A non-Beneficiary argument throws ClassCastException here; a null one passes both
            // checks below and returns true.
            val beneficiary = other as Beneficiary?

            if (beneficiary?.BeneficiaryId == -1) return false

            // The match is exact and case-sensitive, so "select" is kept.
            if (beneficiary?.BeneficiaryName.equals("Select")) return false
            return true
        }

        // Returns a new list and leaves the input unchanged; a null input gives an empty list.
        fun filterList(listToFilter: ArrayList<Beneficiary>?): ArrayList<Beneficiary> {
            if (listToFilter != null){
                return ArrayList(listToFilter.filter {
                    isValid(it)
                })
            }
            return ArrayList()
        }

        // Gson can build the object through the no-argument constructor, so fields absent from the
        // JSON keep that constructor's values.
        fun fromString(str:String?):Beneficiary = gson.fromJson(str, Beneficiary::class.java)

        // IsProgressUpdated and isVerfiedTagging are not copied, so they keep their initial values
        // of true and false.
        fun fromBeneficiaryDetail(beneficiary: BeneficiaryDetail):Beneficiary {
            val data = Beneficiary()

            data.BeneficiaryId = beneficiary.BeneficiaryId
            data.BeneficiaryName = beneficiary.BeneficiaryName
            data.ConstituencyName = beneficiary.ConstituencyName
            data.GPU = beneficiary.GPU
            data.Block = beneficiary.Block
            data.IsReadOnly = beneficiary.IsReadOnly
            data.ReadOnlyReason = beneficiary.ReadOnlyReason
            data.PhotoCount = beneficiary.PhotoCount
            data.FormId = beneficiary.FormId
            data.AllotmentNumber = beneficiary.AllotmentNumber
            data.tsStartDate = beneficiary.tsStartDate
            data.tsEndDate = beneficiary.tsEndDate
            data.Progress = beneficiary.Progress

            data.DistanceFromRoad = beneficiary.DistanceFromRoad
            data.ActualDistanceFromRoad = beneficiary.ActualDistanceFromRoad
            data.DistanceFromQuarry = beneficiary.DistanceFromQuarry
            data.ActualDistanceFromQuarry = beneficiary.ActualDistanceFromQuarry
            data.LocationAsText = beneficiary.LocationAsText
            data.LocationKnownName = beneficiary.LocationKnownName
            data.ZipCode = beneficiary.ZipCode
            data.Longitude = beneficiary.Longitude
            data.Latitude = beneficiary.Latitude

            return data
        }
    }
}
