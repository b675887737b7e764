/*
 * Describes a lake by altitude, location, maximum length, name and a link URL, all nullable
 * strings, and makes the record Parcelable through the CREATOR companion.
 */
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
     * The fields are read in the order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        altitude = parcel.readString()
        location = parcel.readString()
        name = parcel.readString()
        max_length = parcel.readString()
        link_url = parcel.readString()
    }

    /**
     * Writes name before max_length, unlike the declaration order. The Parcel constructor depends
     * on exactly this sequence of five strings, so change both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(altitude)
        dest.writeString(location)
        dest.writeString(name)
        dest.writeString(max_length)
        dest.writeString(link_url)
    }

    /**
     * No file descriptors are written, so the flags are zero.
     */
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
