package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class MinisterModel() : Parcelable {
    var departmen: String? = null
    var designation: String? = null
    var email: String? = null
    var name: String? = null

    /**
     * email is neither written nor read, so a copy rebuilt from a parcel has it null. The other
     * three follow the write order.
     */
    constructor(parcel: Parcel) : this() {
        departmen = parcel.readString()
        designation = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(departmen)
        dest.writeString(designation)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinisterModel> {
        override fun createFromParcel(parcel: Parcel): MinisterModel {
            return MinisterModel(parcel)
        }

        override fun newArray(size: Int): Array<MinisterModel?> {
            return arrayOfNulls(size)
        }
    }
}
