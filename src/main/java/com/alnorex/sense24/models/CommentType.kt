/*
 * Describes one comment type by id, display text, description and sequence number.
 */
package com.alnorex.sense24.models

class CommentType {
    var Id: Int? = -1
    var DisplayValue: String? = ""
    var Description: String? = ""
    var DisplaySequence: Int? = 0
}
