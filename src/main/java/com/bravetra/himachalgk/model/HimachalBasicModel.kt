/*
 * Pairs a title with its answer and makes the pair Parcelable, plus an iShown flag that lives only
 * in memory.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class HimachalBasicModel() : Parcelable {

    var title: String? = null
    var answer: String? = null

    //Local
    var iShown: Boolean = true

    /**
     * Restores only title and answer. iShown is not in the parcel, so a rebuilt object always gets
     * true from its initializer.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        answer = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HimachalBasicModel> {
        override fun createFromParcel(parcel: Parcel): HimachalBasicModel {
            return HimachalBasicModel(parcel)
        }

        override fun newArray(size: Int): Array<HimachalBasicModel?> {
            return arrayOfNulls(size)
        }
    }
}
