/*
 * Fills each image's url from its FileId, then passes the same list on with the error flag false.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24.models.BeneficiaryImage

class GetMyImagesSuccess(private val callback: OnGetMyImagesCompleted): Function1<Any?, Unit>{
    override fun invoke(p1: Any?) {
        // A null or non-ArrayList payload throws here.
        val data = p1 as ArrayList<BeneficiaryImage>
        for (i in 0 until data.size) {
            data[i].url = ApiProvider.getDownloadableImageUrlFromAttachmentId(data[i].FileId)
        }
        callback.invoke(data, false)
    }
}
