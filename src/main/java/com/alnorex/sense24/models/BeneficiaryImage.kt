/*
 * Holds one beneficiary photo's metadata; url is a GlideUrl for loading the image and starts at a
 * fixed address until reassigned.
 */
package com.alnorex.sense24.models

import com.bumptech.glide.load.model.GlideUrl

class BeneficiaryImage {
    var url: GlideUrl =
        GlideUrl("https://t4.ftcdn.net/jpg/02/07/87/79/360_F_207877921_BtG6ZKAVvtLyc5GWpBNEIlIxsffTtWkv.jpg")
    var BeneficiaryName: String? = null
    var tsAddedOn: Long = 0L
    var Phases: String? = null
    var AddedBy: String? = null
    var DistanceInMeters: Float = 0.0f
    var FileName: String? = null
    var FileId: String = ""
}
