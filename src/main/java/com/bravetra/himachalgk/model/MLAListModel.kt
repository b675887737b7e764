/*
 * Holds mla_name, name and party as nullable strings and makes the record Parcelable via CREATOR.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class MLAListModel() : Parcelable {
    var mla_name: String? = null
    var name: String? = null
    var party: String? = null

    constructor(parcel: Parcel) : this() {
        mla_name = parcel.readString()
        name = parcel.readString()
        party = parcel.readString()
    }

    /**
     * Writes mla_name, name and party in that order, and the Parcel constructor reads them back
     * one for one, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mla_name)
        dest.writeString(name)
        dest.writeString(party)
    }

    /**
     * Zero: the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MLAListModel> {
        override fun createFromParcel(parcel: Parcel): MLAListModel {
            return MLAListModel(parcel)
        }

        override fun newArray(size: Int): Array<MLAListModel?> {
            return arrayOfNulls(size)
        }
    }
}
