/*
 * A city name, parcelable so it can travel in a Bundle or Intent.
 */
package com.rensarix.lydti.entity

import android.os.Parcel
import android.os.Parcelable

data class CityEntity(val name: String = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CityEntity> {
            // A null read back becomes an empty name, matching the default.
            override fun createFromParcel(source: Parcel) = CityEntity(source.readString().orEmpty())

            override fun newArray(size: Int) = arrayOfNulls<CityEntity>(size)
        }
    }
}
