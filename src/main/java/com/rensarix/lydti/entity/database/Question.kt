/*
 * Makes a question row Parcelable so a page can be given its question in its arguments.
 * BaseExerciseFragment reads it under the key "question".
 */
package com.rensarix.lydti.entity.database

import android.os.Parcel
import android.os.Parcelable

/**
 * A row of the question database's questions table. type: 1 single choice, 2 multiple choice,
 * 3 true/false (shown as single choice), any other value a text question. options is a JSON object
 * from option key to option text, e.g. {"A":"...","B":"..."}; answer holds the correct keys, e.g. "AC".
 */
data class Question(
    val id: Int = 0,
    val type: Int = 0,
    val question: String? = null,
    val options: String? = null,
    val answer: String? = null,
    val explain: String? = null,
) : Parcelable {

    /**
     * Writes id and type as plain ints and the four texts as strings. createFromParcel reads them
     * back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(type)
        dest.writeString(question)
        dest.writeString(options)
        dest.writeString(answer)
        dest.writeString(explain)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Question> {
            // The question text, options, answer and explain follow in that order. All four are
            // strings, so reordering either side would swap them without any error.
            override fun createFromParcel(source: Parcel) = Question(
                source.readInt(), source.readInt(), source.readString(),
                source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Question>(size)
        }
    }
}
