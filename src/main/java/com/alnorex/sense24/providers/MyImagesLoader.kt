/*
 * Loads stored images, either for one beneficiary by its name or for all beneficiaries when it is
 * null. It sets each image's url from its FileId and passes the list to resultCallback. A null
 * query result is replaced by an empty list.
 */
package com.alnorex.sense24.providers

import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.models.BeneficiaryImage

suspend fun loadMyImages(
    resultCallback: (Any?) -> Unit,
    beneficiary: Beneficiary?,
    transactionsDAO: TransactionsDAO
) {

    val dbResult = if (beneficiary != null) {
        transactionsDAO.getImagesBenSpecific(beneficiary.BeneficiaryName ?: "")
    } else {
        transactionsDAO.getImages()
    }
    if (dbResult != null) {
        dbResult.forEach {
            it.url = ApiProvider.getDownloadableImageUrlFromAttachmentId(it.FileId)
        }
        resultCallback(dbResult)
    } else {
        resultCallback(arrayListOf<BeneficiaryImage>())
    }
}
