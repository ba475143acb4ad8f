/*
 * Holds a beneficiary's contact: name, phone number, description, time added and a contractor
 * flag.
 */
package com.alnorex.sense24.models

class ContactBen {
    var Id: Int = 0
    var BeneficiaryId: Int = -1
    var Name: String? = ""
    var Description: String? = ""
    var PhoneNumber: String? = ""
    var AddedOn: String? = ""
    var tsAddedOn: Long? = 0L
    var IsContractor: Boolean? = true
}
