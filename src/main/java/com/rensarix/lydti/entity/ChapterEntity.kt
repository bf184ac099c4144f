/*
 * Parcels its fields by hand so it can be passed between screens. writeToParcel and CREATOR must
 * keep the same field order, because a parcel is read back in sequence.
 */
package com.rensarix.lydti.entity

import android.os.Parcel
import android.os.Parcelable
import com.rensarix.lydti.entity.database.Exam

/**
 * What an exercise session works through: a chapter's questions, an exam (exam or review mode),
 * or wrong questions (isWrongQuestion). The counts are the server's correct ratio for the chapter.
 */
data class ChapterEntity(
    val subjectId: Int? = null,
    val chapterId: Int? = null,
    val name: String? = null,
    val questionIds: List<Int>? = null,
    var correctCount: Int? = null,
    var incorrectCount: Int? = null,
    val exam: Exam? = null,
    val isWrongQuestion: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so the nullable Ints and the list, written as
        // an IntArray, come back as null when they were null.
        dest.writeValue(subjectId)
        dest.writeValue(chapterId)
        dest.writeString(name)
        dest.writeValue(questionIds?.toIntArray())
        dest.writeValue(correctCount)
        dest.writeValue(incorrectCount)
        dest.writeParcelable(exam, flags)
        // The Boolean is written as 1 or 0 and read back by comparing with 1.
        dest.writeInt(if (isWrongQuestion) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChapterEntity> {
            override fun createFromParcel(source: Parcel): ChapterEntity {
                val loader = ChapterEntity::class.java.classLoader
                return ChapterEntity(
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readString(),
                    (source.readValue(loader) as IntArray?)?.toList(),
                    source.readValue(loader) as Int?,
                    source.readValue(loader) as Int?,
                    source.readParcelable(Exam::class.java.classLoader),
                    source.readInt() == 1
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ChapterEntity>(size)
        }
    }
}
