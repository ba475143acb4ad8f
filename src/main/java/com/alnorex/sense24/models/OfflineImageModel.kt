package com.alnorex.sense24.models

class OfflineImageModel {
    var BeneficiaryId =0
    var generatedTimeStamp: Long =0L
    var uplaodStatus = false
    var fileName =""
    var locationAsText =""
    var knownName =""
    var phases= ""
    var isImageOrDocument = true

    /**
     * Two models are equal when their generatedTimeStamp values match; all other fields are
     * ignored. Null or another type is not equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? OfflineImageModel)?.generatedTimeStamp == generatedTimeStamp
    }
}
