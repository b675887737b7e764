/*
 * Carries a fair's name, location, time and duration as nullable strings and makes the record
 * Parcelable.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class Fair()  :Parcelable{

    /**
     * Reads duration before time, matching writeToParcel rather than the order the fields are
     * declared in; changing only one side would swap the two values.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        loaction = parcel.readString()
        duration = parcel.readString()
        time = parcel.readString()
    }

    var name: String? = null
    var loaction: String? = null
    var time: String? = null
    var duration: String? = null


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(loaction)
        parcel.writeString(duration)
        parcel.writeString(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Fair> {
        override fun createFromParcel(parcel: Parcel): Fair {
            return Fair(parcel)
        }

        override fun newArray(size: Int): Array<Fair?> {
            return arrayOfNulls(size)
        }
    }
}
