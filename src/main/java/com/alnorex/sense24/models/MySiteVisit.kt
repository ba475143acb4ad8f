/*
 * Plain data holder for one site visit; BeneficiaryId starts at -1.
 */
package com.alnorex.sense24.models

class MySiteVisit {
    var BeneficiaryId:Int? =-1
    var BeneficiaryName:String? =""
    var Day:String? =""
    var VisitedOn:String? =""
    var tsVisitedOn:Long? =0L
}
