/*
 * Holds one multiple-choice item (a question, its answer and four options) as a Parcelable, so a
 * list of them can travel in an Intent extra. writeToParcel writes the six strings in order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.bravetra.himachalgk.model

import android.os.Parcel
import android.os.Parcelable

class QuestionAnswerModel() : Parcelable {
    var question: String? = null
    var answer: String? = null
    var option1: String? = null
    var option2: String? = null
    var option3: String? = null
    var option4: String? = null

    //Local
    var iShown: Boolean = false

    /**
     * iShown is neither written nor read, so every copy rebuilt from a parcel starts with it
     * false, whatever the original held.
     */
    constructor(parcel: Parcel) : this() {
        question = parcel.readString()
        answer = parcel.readString()
        option1 = parcel.readString()
        option2 = parcel.readString()
        option3 = parcel.readString()
        option4 = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(answer)
        dest.writeString(option1)
        dest.writeString(option2)
        dest.writeString(option3)
        dest.writeString(option4)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionAnswerModel> {
        override fun createFromParcel(parcel: Parcel): QuestionAnswerModel {
            return QuestionAnswerModel(parcel)
        }

        override fun newArray(size: Int): Array<QuestionAnswerModel?> {
            return arrayOfNulls(size)
        }
    }
}
