/*
 * Holds one question and its answer as a Parcelable. writeToParcel writes the two strings, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class WhosFirstModel() : Parcelable {
    var question: String? = null
    var answer: String? = null

    //Local
    var iShown: Boolean = false

    /**
     * iShown is not parceled, so a rebuilt copy always starts with it false.
     */
    constructor(parcel: Parcel) : this() {
        question = parcel.readString()
        answer = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WhosFirstModel> {
        override fun createFromParcel(parcel: Parcel): WhosFirstModel {
            return WhosFirstModel(parcel)
        }

        override fun newArray(size: Int): Array<WhosFirstModel?> {
            return arrayOfNulls(size)
        }
    }
}
