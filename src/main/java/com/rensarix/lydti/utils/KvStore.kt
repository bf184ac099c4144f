/*
 * Thin wrapper over the default MMKV instance, which is created lazily on first access, so
 * initialize must run before any put or get.
 */
package com.rensarix.lydti.utils

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

object KvStore {

    private val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    fun putValue(key: String, value: Any?): Boolean {
        // Dispatches on the runtime type. Null, or an unsupported type such as a List, returns
        // false and writes nothing, so passing null does not clear a key that already holds a
        // value.
        return when (value) {
             is Int -> mmkv.encode(key, value)
             is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            else -> false
        }
    }


    /**
     * The result is nullable because MMKV's decodeString is, even when a default is given.
     */
    fun getString(key: String, defValue: String): String? =
        mmkv.decodeString(key, defValue)

    fun getInt(key: String, defValue: Int): Int =
        mmkv.decodeInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long =
        mmkv.decodeLong(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean =
        mmkv.decodeBool(key, defValue)

    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? =
        mmkv.decodeParcelable(key, tClass)

    fun initialize(context: Context): String {
        return MMKV.initialize(context)
    }

}
