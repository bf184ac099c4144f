package com.rensarix.lydti.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Builds styled text piece by piece; ext.textSpan sets the result on a TextView.
 */
class SpanBuilder(private val context: Context) {

    private val builder = SpannableStringBuilder()

    /** Bold text of sizePx pixels, followed by a line break. */
    fun addTitle(text: CharSequence, sizePx: Int) {
        append(text, StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(sizePx))
        builder.append("\n")
    }

    fun addDescription(@StringRes id: Int) {
        builder.append(context.getString(id))
    }

    fun addColoredDescription(@StringRes id: Int, @ColorRes colorId: Int) {
        addColoredText(context.getString(id), colorId)
    }

    fun addColoredText(text: CharSequence, @ColorRes colorId: Int) {
        append(text, ForegroundColorSpan(ContextCompat.getColor(context, colorId)))
    }

    fun appendText(@StringRes id: Int) {
        builder.append(context.getString(id))
    }

    fun appendText(text: CharSequence, @ColorInt color: Int) {
        append(text, ForegroundColorSpan(color))
    }

    /** A blank gap widthPx pixels wide. */
    fun appendSpace(widthPx: Int) {
        append(" ", SpaceSpan(widthPx))
    }

    fun build(): CharSequence = builder

    private fun append(text: CharSequence, vararg spans: Any) {
        val start = builder.length
        builder.append(text)
        spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    private class SpaceSpan(private val width: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        }
    }
}
