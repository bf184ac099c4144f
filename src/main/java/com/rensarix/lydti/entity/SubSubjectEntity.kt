/*
 * Carries a second-level subject between screens as a Parcelable. The write side and the read side
 * use one fixed field order.
 */
package com.rensarix.lydti.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A second-level exam subject. url is where its question database (a zip) is downloaded from.
 */
data class SubSubjectEntity(
    val id: Int? = null,
    val name: String? = null,
    val parent_id: Int? = null,
    val url: String? = null
) : Parcelable {

    /**
     * The order id, name, parent_id, url must match createFromParcel. The nullable Int ids go
     * through writeValue so that a null survives, which writeInt could not carry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeValue(parent_id)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubSubjectEntity> {
            // Reads the fields back in the order they were written. A mismatch in the order would
            // shift every field after it without any error.
            override fun createFromParcel(source: Parcel) = SubSubjectEntity(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<SubSubjectEntity>(size)
        }
    }
}
