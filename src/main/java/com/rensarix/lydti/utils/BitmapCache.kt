package com.rensarix.lydti.utils

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Hands a bitmap from one screen to the next (a tapped question image to ScaleImageViewActivity)
 * without putting it into an Intent.
 */
class BitmapCache private constructor() {

    private val cache = LruCache<String, Bitmap>(8)

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    fun get(key: String): Bitmap? = cache.get(key)

    companion object {
        private val cache by lazy { BitmapCache() }

        fun getInstance(): BitmapCache = cache
    }
}
