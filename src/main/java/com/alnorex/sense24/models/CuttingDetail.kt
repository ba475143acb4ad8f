/*
 * Records a beneficiary's cutting measurements, volume, remarks and status; each of the four
 * dimensions defaults to -1.0 until set.
 */
package com.alnorex.sense24.models

class CuttingDetail {
    var tsAddedOn: Long = 0L
    var BeneficiaryId: Int = -1
    var Width: Double = -1.0
    var Length: Double = -1.0
    var HeightFront: Double = -1.0
    var HeightBack: Double = -1.0
    var Remarks: String? = ""
    var AddedBy: String? = ""
    var Status: String? = ""
    var Volume: Double? = 0.0
}
