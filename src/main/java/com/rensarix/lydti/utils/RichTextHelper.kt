package com.rensarix.lydti.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.Base64
import android.view.View
import androidx.core.text.HtmlCompat
import com.rensarix.lydti.ui.exercise.ScaleImageViewActivity

/**
 * Turns a question's or explanation's HTML into styled text, optionally after a type label. Each
 * image (a data: URI or a file path) becomes tappable and opens ScaleImageViewActivity, handed over
 * through BitmapCache.
 */
object RichTextHelper {

    fun buildRichText(context: Context, text: String, typePrefix: CharSequence? = null): CharSequence {
        val body = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT, { loadImage(context, it) }, null)
        val result = SpannableStringBuilder()
        if (typePrefix != null) result.append(typePrefix).append(" ")
        val start = result.length
        result.append(body.trimEnd())
        result.getSpans(start, result.length, ImageSpan::class.java).forEach { span ->
            val bitmap = (span.drawable as? BitmapDrawable)?.bitmap ?: return@forEach
            result.setSpan(ImageClickSpan(bitmap), result.getSpanStart(span), result.getSpanEnd(span),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }

    private fun loadImage(context: Context, src: String?): Drawable? {
        src ?: return null
        val bitmap = if (src.startsWith("data:")) {
            val bytes = Base64.decode(src.substringAfter(","), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } else {
            BitmapFactory.decodeFile(src)
        } ?: return null
        return BitmapDrawable(context.resources, bitmap).apply {
            setBounds(0, 0, bitmap.width, bitmap.height)
        }
    }

    private class ImageClickSpan(private val bitmap: Bitmap) : ClickableSpan() {
        override fun onClick(widget: View) {
            BitmapCache.getInstance().put("", bitmap)
            widget.context.startActivity(Intent(widget.context, ScaleImageViewActivity::class.java))
        }
    }
}
