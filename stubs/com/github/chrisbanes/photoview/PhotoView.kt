// Stand-in for PhotoView (com.github.chrisbanes.photoview), a zoomable ImageView that Maven Central
// does not serve. Only what the app uses: an ImageView that fits its image and zooms with a pinch.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    private var zoom = 1f

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            // Scales the whole view, not the image through its matrix as PhotoView does, and gives
            // no drag panning or double-tap zoom.
            zoom = (zoom * d.scaleFactor).coerceIn(1f, 3f)
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return true
    }
}
