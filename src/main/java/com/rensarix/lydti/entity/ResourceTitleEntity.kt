/*
 * Lets a resource category tab travel in an Intent or Bundle as a Parcelable. writeToParcel and
 * CREATOR must keep the same field order: category_id as a nullable value, then name, then isOwner
 * as the int 1 or 0.
 */
package com.rensarix.lydti.entity

import android.os.Parcel
import android.os.Parcelable

/** A resource category (a tab). isOwner marks the user's own "我的" tab. */
data class ResourceTitleEntity(
    val category_id: Int? = null,
    val name: String? = null,
    val isOwner: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(category_id)
        dest.writeString(name)
        dest.writeInt(if (isOwner) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResourceTitleEntity> {
            // Reads the fields back in the order they were written. readValue turns a written null
            // category_id back into null.
            override fun createFromParcel(source: Parcel) = ResourceTitleEntity(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readString(),
                source.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<ResourceTitleEntity>(size)
        }
    }
}
