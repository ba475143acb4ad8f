/*
 * Plain data holder for one dispatch of a site item, with no behaviour.
 */
package com.alnorex.sense24.models

class InventorySiteItemDispatchDetail {
    var RequesstId =0
    var Store:String? =""
    var DispatchedDate:String? =""
    var DispatchQuantity:Float? =0.0f
    var Reference:String? =""
    var VehicleNumber:String? =""
    var tsDispatchDate:Long? =0L

}
