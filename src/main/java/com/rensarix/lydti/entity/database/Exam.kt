package com.rensarix.lydti.entity.database

import android.os.Parcel
import android.os.Parcelable

/**
 * A simulated exam as ExerciseActivity runs it: its time limit in seconds, whether it is opened for
 * review, and its questions with the answers given.
 */
data class Exam(
    val id: Int? = null,
    val duration: Int = 0,
    val isReview: Boolean = false,
    val questions: List<ExamQuestion>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeInt(duration)
        dest.writeInt(if (isReview) 1 else 0)
        dest.writeTypedList(questions)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Exam> {
            override fun createFromParcel(source: Parcel) = Exam(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readInt(),
                source.readInt() == 1,
                source.createTypedArrayList(ExamQuestion.CREATOR)
            )

            override fun newArray(size: Int) = arrayOfNulls<Exam>(size)
        }
    }
}

/** One exam question: the answer given and whether it was right (null: not answered). */
data class ExamQuestion(
    val question_id: Int? = null,
    var answer: String? = null,
    var isCorrect: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(question_id)
        dest.writeString(answer)
        dest.writeValue(isCorrect)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExamQuestion> {
            override fun createFromParcel(source: Parcel) = ExamQuestion(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int) = arrayOfNulls<ExamQuestion>(size)
        }
    }
}
