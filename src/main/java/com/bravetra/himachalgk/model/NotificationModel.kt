/*
 * Carries one notification's date, message and draw date, all nullable strings, between Android
 * components as a Parcelable. writeToParcel writes the three fields in a fixed order, and CREATOR
 * rebuilds an object through the Parcel constructor.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class NotificationModel() : Parcelable {
    var date: String? = null
    var message: String? = null
    var drawDate: String? = null

    /**
     * Reads must follow the order in writeToParcel exactly; swapping two lines on either side
     * would silently swap field values.
     */
    constructor(parcel: Parcel) : this() {
        date = parcel.readString()
        message = parcel.readString()
        drawDate = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(message)
        dest.writeString(drawDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            return NotificationModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
