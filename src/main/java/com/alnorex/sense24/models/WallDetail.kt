/*
 * Records one wall's height, length, top and bottom widths, volume, remarks and status.
 * BeneficiaryId and the four dimensions start at -1, while Volume starts at 0.0.
 */
package com.alnorex.sense24.models

class WallDetail {
    var tsAddedOn: Long = 0
    var BeneficiaryId: Int = -1
    var Height: Double = -1.0
    var Length: Double = -1.0
    var WidthTop: Double = -1.0
    var WidthBottom: Double = -1.0
    var Remarks: String? = ""
    var AddedBy: String? = ""
    var Volume: Double? = 0.0
    var Status: String? = ""
}
