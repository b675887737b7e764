/*
 * Carries one peak's name, locations and altitude as nullable strings and makes it a Parcelable.
 * writeToParcel writes them in field order, and CREATOR hands the Parcel to the secondary
 * constructor, which reads them back in that same order.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class PeaksModel() : Parcelable {
    var name: String? = null
    var locations: String? = null
    var altitutde: String? = null

    /**
     * A null field comes back as null, because readString mirrors what writeString wrote.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        locations = parcel.readString()
        altitutde = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(locations)
        dest.writeString(altitutde)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PeaksModel> {
        override fun createFromParcel(parcel: Parcel): PeaksModel {
            return PeaksModel(parcel)
        }

        override fun newArray(size: Int): Array<PeaksModel?> {
            return arrayOfNulls(size)
        }
    }
}
