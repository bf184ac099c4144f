/*
 * Draws the 26 letters centred horizontally, one per equal band of the view's height; the view
 * only draws and handles no touches.
 */
package com.rensarix.lydti.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A vertical index bar showing the letters A to Z, evenly spaced over its height. */
class LetterBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        // Text size is 12 scaled pixels, so the letters follow the user's font-size setting.
        textSize = 12f * resources.displayMetrics.scaledDensity
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Worked example: a 520px view gives 20px per letter; with 12px text, letter 0 has its
        // baseline at (20 + 12) / 2 = 16 and letter 1 at 36.
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            canvas.drawText(letter, width / 2f, cell * i + (cell + paint.textSize) / 2f, paint)
        }
    }
}
