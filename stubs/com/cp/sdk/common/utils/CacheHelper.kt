// Stand-in for com.cp.sdk's CacheHelper (a key-value cache in a named table): the members ExamDataStore
// calls. Each table is a folder under the app's files; each value is the Parcel bytes of one key's value
// (Parcel.writeValue: lists, Parcelables, strings, numbers).
package com.cp.sdk.common.utils

import android.content.Context
import android.os.Parcel
import java.io.File

class CacheHelper(private val context: Context) {

    private var dir: File? = null

    fun open(tableName: String, version: Int) {
        dir = File(context.filesDir, "cache_helper/${tableName}_$version").apply { mkdirs() }
    }

    private fun file(key: String) = File(dir?.apply { mkdirs() } ?: throw IllegalStateException("CacheHelper not opened"), key)

    fun put(key: String, value: Any?) {
        val parcel = Parcel.obtain()
        try {
            parcel.writeValue(value)
            file(key).writeBytes(parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun get(key: String): Any? {
        val f = file(key)
        if (!f.exists()) return null
        val bytes = f.readBytes()
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return parcel.readValue(CacheHelper::class.java.classLoader)
        } finally {
            parcel.recycle()
        }
    }
}
