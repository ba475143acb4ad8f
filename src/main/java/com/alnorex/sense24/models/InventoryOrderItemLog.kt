/*
 * Parcelable record of one inventory order line, with its status and dispatch details, so it can
 * pass between Android components. The parcel constructor must read fields in exactly the order
 * and with the same methods that writeToParcel uses. CREATOR lets the platform rebuild instances
 * through that constructor.
 */
package com.alnorex.sense24.models

import android.os.Parcel
import android.os.Parcelable

class InventoryOrderItemLog() : Parcelable {
    var Id =0
    var ItemId =0
    var BeneficiaryId =0
    var isReadOnly:Boolean?=false
    var ItemName:String? =""
    var Description:String? =""
    var Unit:String? =""
    var Quantity:Float? =0.0f
    var Comments:String? =""
    var DateAdded =""
    var AddedBy:String? =""
    var BeneficiaryDetails:String? =""
    var Status:String? =""
    var tsPrepended:Long? =0L
    var StatusComment:String? =""
    var StatusBy:String? =""
    var StatusOn:String? =""
    var StoreName:String? =""
    var tsLastDispatched:Long? =0L
    var DispatchedQuantity:Float? =0.0f

    constructor(parcel: Parcel) : this() {
        Id = parcel.readInt()
        ItemId = parcel.readInt()
        BeneficiaryId = parcel.readInt()
        // isReadOnly is stored inverted, with 0 for true and 1 for false; writeToParcel writes 1
        // for null, so a null value reads back as false.
        isReadOnly = parcel.readInt()==0
        ItemName = parcel.readString()
        Description = parcel.readString()
        Unit = parcel.readString()
        // writeValue tags the value with its type, so readValue returns a boxed Float or null, and
        // the safe cast turns anything else into null.
        Quantity = parcel.readValue(Float::class.java.classLoader) as? Float?:null
        Comments = parcel.readString()
        // DateAdded is non-null, so a null string read from the parcel becomes an empty string.
        DateAdded = parcel.readString()?:""
        AddedBy = parcel.readString()
        BeneficiaryDetails = parcel.readString()
        Status = parcel.readString()
        tsPrepended = parcel.readValue(Long::class.java.classLoader) as? Long?:null
        StatusComment = parcel.readString()
        StatusBy = parcel.readString()
        // StatusOn and StoreName also fall back to empty strings, while the other strings keep
        // null.
        StatusOn = parcel.readString()?:""
        StoreName = parcel.readString()?:""
        tsLastDispatched = parcel.readValue(Long::class.java.classLoader) as? Long?:null
        // This is read as a primitive float to match writeFloat; a null DispatchedQuantity was
        // written as 0, so it comes back as 0.0 rather than null.
        DispatchedQuantity = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeInt(ItemId)
        parcel.writeInt(BeneficiaryId)
        parcel.writeInt(if (isReadOnly==null) 1 else if (isReadOnly!!) 0 else 1)
        parcel.writeString(ItemName)
        parcel.writeString(Description)
        parcel.writeString(Unit)
        parcel.writeValue(Quantity)
        parcel.writeString(Comments)
        parcel.writeString(DateAdded)
        parcel.writeString(AddedBy)
        parcel.writeString(BeneficiaryDetails)
        parcel.writeString(Status)
        parcel.writeValue(tsPrepended)
        parcel.writeString(StatusComment)
        parcel.writeString(StatusBy)
        parcel.writeString(StatusOn)
        parcel.writeString(StoreName)
        parcel.writeValue(tsLastDispatched)
        parcel.writeFloat(DispatchedQuantity?:0.0f)
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoryOrderItemLog> {
        override fun createFromParcel(parcel: Parcel): InventoryOrderItemLog {
            return InventoryOrderItemLog(parcel)
        }

        /**
         * The platform fills this array, so its slots start as null.
         */
        override fun newArray(size: Int): Array<InventoryOrderItemLog?> {
            return arrayOfNulls(size)
        }
    }

}
