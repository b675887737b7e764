/*
 * Holds fifteen nullable text facts about one district and lets Android pass the record between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two lists must
 * stay in step when a field is added, removed or moved.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class DistrictWiseData() :Parcelable {
    /**
     * Reads each string in the exact sequence writeToParcel wrote it. Because every field is a
     * String, a mismatch would not fail; it would just put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        area = parcel.readString()
        lakes = parcel.readString()
        language = parcel.readString()
        literacy = parcel.readString()
        loksbha_seat = parcel.readString()
        name = parcel.readString()
        pin_number = parcel.readString()
        population = parcel.readString()
        sex_ratio = parcel.readString()
        sub_divisions = parcel.readString()
        sub_tehsils = parcel.readString()
        tehsils = parcel.readString()
        temple = parcel.readString()
        vehicle_regi = parcel.readString()
        vidansbha_seats = parcel.readString()
    }

    var area: String? = null
    var lakes: String? = null
    var language: String? = null
    var literacy: String? = null
    var loksbha_seat: String? = null
    var name: String? = null
    var pin_number: String? = null
    var population: String? = null
    var sex_ratio: String? = null
    var sub_divisions: String? = null
    var sub_tehsils: String? = null
    var tehsils: String? = null
    var temple: String? = null
    var vehicle_regi: String? = null
    var vidansbha_seats: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area)
        parcel.writeString(lakes)
        parcel.writeString(language)
        parcel.writeString(literacy)
        parcel.writeString(loksbha_seat)
        parcel.writeString(name)
        parcel.writeString(pin_number)
        parcel.writeString(population)
        parcel.writeString(sex_ratio)
        parcel.writeString(sub_divisions)
        parcel.writeString(sub_tehsils)
        parcel.writeString(tehsils)
        parcel.writeString(temple)
        parcel.writeString(vehicle_regi)
        parcel.writeString(vidansbha_seats)
    }

    /**
     * Zero means the written data holds no file descriptors that need special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DistrictWiseData> {
        override fun createFromParcel(parcel: Parcel): DistrictWiseData {
            return DistrictWiseData(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<DistrictWiseData?> {
            return arrayOfNulls(size)
        }
    }
}
