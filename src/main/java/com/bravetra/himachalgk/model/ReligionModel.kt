/*
 * Carries one religion's name and percentage as nullable strings and makes it a Parcelable.
 * writeToParcel writes the two in order, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in that order.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class ReligionModel() : Parcelable {
    var name: String? = null
    var percentage: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        percentage = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(percentage)
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReligionModel> {
        override fun createFromParcel(parcel: Parcel): ReligionModel {
            return ReligionModel(parcel)
        }

        override fun newArray(size: Int): Array<ReligionModel?> {
            return arrayOfNulls(size)
        }
    }
}
