/*
 * Holds a minister's department, designation, email and name as nullable strings and makes the
 * record Parcelable.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class MinisterModel() : Parcelable {
    var departmen: String? = null
    var designation: String? = null
    var email: String? = null
    var name: String? = null

    /**
     * The fields are read in the order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        departmen = parcel.readString()
        designation = parcel.readString()
        name = parcel.readString()
        email = parcel.readString()
    }

    /**
     * Writes name before email, which is not the order the fields are declared in. The Parcel
     * constructor reads four strings in exactly this sequence, so a change on one side must be
     * mirrored on the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(departmen)
        dest.writeString(designation)
        dest.writeString(name)
        dest.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinisterModel> {
        override fun createFromParcel(parcel: Parcel): MinisterModel {
            return MinisterModel(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<MinisterModel?> {
            return arrayOfNulls(size)
        }
    }
}
