/*
 * A replacement span that draws its text inside a filled rounded rectangle. getSize measures the
 * text with the span's own paint rather than the line's paint, adds padding on both sides and
 * caches the total in width. draw then reuses that cached width, so it depends on getSize having
 * run for the same text first.
 */
package com.rensarix.lydti.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import ext.DimenUtils

class RoundedTextSpan(
    textSize: Int,
    private val horizontalPadding: Int = DimenUtils.dpToPx(8),
    private val cornerRadius: Int = DimenUtils.dpToPx(15),
    bgColor: Int = Color.RED,
    textColor: Int = Color.BLACK
) : ReplacementSpan() {

    private val bgPaint = Paint().apply { color = bgColor }
    private val textPaint = Paint().apply {
        this.textSize = textSize.toFloat()
        color = textColor
    }
    private val rect = RectF()
    private var width = 0

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        text ?: return
        rect.apply {
            // The rectangle is inset 2dp from the line's top and bottom so that adjacent lines do
            // not touch.
            this.top = (top + DimenUtils.dpToPx(2)).toFloat()
            this.bottom = (bottom - DimenUtils.dpToPx(2)).toFloat()
            this.left = x
            this.right = x + width
        }
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), bgPaint)

        val fontMetrics = textPaint.fontMetrics
        val centerY = (rect.top + rect.bottom) / 2f
        // This centres the glyphs vertically. With ascent -30 and descent 8, (−30+8)/2 is −11, so
        // the baseline sits 11px below centerY.
        val baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2f
        canvas.drawText(
            text, start, end,
            x + horizontalPadding,
            baseline,
            textPaint
        )
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // For text 40px wide and 16px padding, the width is 40 + 32 = 72. fm is left untouched, so
        // the line height comes from the surrounding text.
        width = textPaint.measureText(text, start, end).toInt() + horizontalPadding * 2
        return width
    }
}
