package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class LakesModel() : Parcelable {
    var altitude: String? = null
    var location: String? = null
    var max_length: String? = null
    var name: String? = null
    var link_url: String? = null

    /**
     * Only altitude, location and name cross the parcel, in this order. max_length and link_url
     * come back null.
     */
    constructor(parcel: Parcel) : this() {
        altitude = parcel.readString()
        location = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(altitude)
        dest.writeString(location)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LakesModel> {
        override fun createFromParcel(parcel: Parcel): LakesModel {
            return LakesModel(parcel)
        }

        override fun newArray(size: Int): Array<LakesModel?> {
            return arrayOfNulls(size)
        }
    }
}
