/*
 * Holds a name, a language name and a percentage as nullable strings and makes the record
 * Parcelable.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class LanguageModel() : Parcelable {
    var name: String? = null
    var languageName: String? = null
    var percentage: String? = null

    /**
     * Reads the three strings in the same order writeToParcel writes them: name, languageName,
     * percentage.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        languageName = parcel.readString()
        percentage = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(languageName)
        parcel.writeString(percentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            return LanguageModel(parcel)
        }

        /**
         * Returns an all-null array of the requested length.
         */
        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
