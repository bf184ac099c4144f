/*
 * Makes a chapter visit Parcelable so it can be kept and reopened later. The private parcel
 * constructor and writeToParcel use the same five-field order.
 */
package com.rensarix.lydti.ui.cfld.data

import android.os.Parcel
import android.os.Parcelable
import com.rensarix.lydti.entity.ChapterEntity
import com.rensarix.lydti.entity.SubSubjectEntity

/** One opened chapter, kept by ExamDataStore so "continue" can reopen it. */
class ChapterEntityRecord(
    val subjectKey: String?,
    val time: String?,
    val chapterId: Int?,
    val subSubject: SubSubjectEntity?,
    val chapterEntity: ChapterEntity?,
) : Parcelable {

    /**
     * Nested Parcelables are read with their own class loaders. chapterId goes through readValue,
     * so a null comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readParcelable(SubSubjectEntity::class.java.classLoader),
        parcel.readParcelable(ChapterEntity::class.java.classLoader),
    )

    /**
     * writeParcelable records each nested object's class before its fields. A null subSubject or
     * chapterEntity therefore comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectKey)
        parcel.writeString(time)
        parcel.writeValue(chapterId)
        parcel.writeParcelable(subSubject, flags)
        parcel.writeParcelable(chapterEntity, flags)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<ChapterEntityRecord> {
        override fun createFromParcel(parcel: Parcel) = ChapterEntityRecord(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ChapterEntityRecord>(size)
    }
}
