/*
 * Parcelable saved state for a checkable view that carries the parent view state plus one checked
 * flag, with CREATOR rebuilding it through the parcel constructor.
 */
package com.quabevex.turtlebody.mediapicker.widget.inner

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class CheckedSavedState : View.BaseSavedState {

    companion object CREATOR : Parcelable.Creator<CheckedSavedState> {
        override fun createFromParcel(parcel: Parcel): CheckedSavedState {
            return CheckedSavedState(parcel)
        }

        override fun newArray(size: Int): Array<CheckedSavedState?> {
            return arrayOfNulls(size)
        }
    }

    var mIsChecked = false

    constructor(source: Parcel?) : super(source) {
        // A null parcel gives null from the safe call, so the flag starts false.
        mIsChecked = (source?.readInt() == 1)
    }

    constructor(parcelable: Parcelable) : super(parcelable) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(if (mIsChecked) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }
}
