/*
 * Shows a bitmap from a shared cache in a zoomable PhotoView once the layout is inflated in
 * onCreate.
 */
package com.rensarix.lydti.ui.exercise

import android.os.Bundle
import com.github.chrisbanes.photoview.PhotoView
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.utils.BitmapCache
import app.binding.ScaleViewActivityBinding

class ScaleImageViewActivity : BaseActivity() {
    private lateinit var binding: ScaleViewActivityBinding

    /**
     * Lazy and reads binding, so it must not be touched before onCreate assigns binding.
     */
    private val photoView: PhotoView by lazy {
        binding.photoView
    }

    private fun loadBitmap() {
        val bitmap = BitmapCache.getInstance().get("")
        // If the cache has no bitmap, the view stays empty.
        bitmap?.let {
            photoView.setImageBitmap(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScaleViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadBitmap()
    }
}
