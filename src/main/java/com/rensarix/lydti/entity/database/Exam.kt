/*
 * Makes the simulated exam and its answers Parcelable so an exam can be handed to the exercise
 * screen and saved from there. An Exam holds its ExamQuestion list. Each ExamQuestion's answer and
 * isCorrect are changed in place as the user answers. Both classes write and read their fields in
 * one fixed order, and the two sides of each class must keep that order.
 */
package com.rensarix.lydti.entity.database

import android.os.Parcel
import android.os.Parcelable

/**
 * A simulated exam, stored in the exam table once started. duration is in seconds, score the
 * paper's total score. isReview is true when a recorded exam is opened to look at its answers;
 * it is not stored.
 */
data class Exam(
    var id: Int? = null,
    val name: String? = null,
    val type: Int = 0,
    val score: Int = 0,
    val duration: Int = 0,
    var questions: List<ExamQuestion>? = null,
    var startTime: Long = 0L,
    var submitTime: Long = 0L,
    var isReview: Boolean = false,
) : Parcelable {

    /**
     * id is a nullable Int. writeValue keeps the null id of an exam that has not been stored yet.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeInt(score)
        dest.writeInt(duration)
        // writeTypedList writes each ExamQuestion through that question's own writeToParcel. A
        // null list reads back as null through createTypedArrayList.
        dest.writeTypedList(questions)
        dest.writeLong(startTime)
        dest.writeLong(submitTime)
        // isReview is written as 1 or 0 and read back with == 1.
        dest.writeInt(if (isReview) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Exam> {
            // Must read in the order writeToParcel wrote: id, name, type, score, duration,
            // questions, startTime, submitTime, isReview.
            override fun createFromParcel(source: Parcel) = Exam(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.createTypedArrayList(ExamQuestion.CREATOR),
                source.readLong(),
                source.readLong(),
                source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<Exam>(size)
        }
    }
}

/** One question of an exam with the user's answer; isCorrect stays null until it is answered. */
data class ExamQuestion(
    val question_id: Int? = null,
    var answer: String? = null,
    var isCorrect: Boolean? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(question_id)
        dest.writeString(answer)
        // isCorrect is nullable, so writeValue keeps an unanswered null apart from false.
        dest.writeValue(isCorrect)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExamQuestion> {
            // readValue with the Boolean class loader gives back true, false or null, matching
            // what was written.
            override fun createFromParcel(source: Parcel) = ExamQuestion(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readValue(Boolean::class.java.classLoader) as Boolean?
            )

            override fun newArray(size: Int) = arrayOfNulls<ExamQuestion>(size)
        }
    }
}
