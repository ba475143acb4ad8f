/*
 * Holds one beneficiary comment with its type, author, place and time added.
 */
package com.alnorex.sense24.models

class Comment {
    var BeneficiaryId: Int = 0
    var Comments: String? = ""
    var CommentType: String? = ""
    var LocationKnownName: String? = ""
    var AddedBy: String? = ""
    var AddedOn: String? = ""
    var tsAddedOn: Long = 0L
}
