/*
 * Inflates the title bar binding into this frame, reads the title from android:text and wires the
 * back icon. Once XML inflation ends, any children written inside the tag are moved into the
 * right-hand slot flRight. A back tap calls the listener given to setOnBackListener if one is set;
 * otherwise it walks the context wrappers up to the hosting activity and calls its onBackPressed.
 */
package com.rensarix.lydti.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.TitleBarBinding
import ext.DimenUtils

/**
 * A back button, a centred title (android:text) and a right-hand slot: views written inside the
 * TitleBar in a layout are moved into that slot. Back acts as the activity's back unless setOnBackListener
 * has been given a listener.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this frame as parent during construction, so the bar's own views are already
     * its children when onFinishInflate tells them apart from the views added from XML.
     */
    val binding: TitleBarBinding = TitleBarBinding.inflate(LayoutInflater.from(context), this)

    private var onBack: (() -> Unit)? = null

    init {
        // 48dp is converted with the system display metrics.
        minimumHeight = DimenUtils.dpToPx(48)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        binding.tvTitle.text = a.getText(0)
        a.recycle()
        binding.ivBack.setOnClickListener {
            // The listener is read at tap time, so one set after construction still takes effect.
            val listener = onBack
            if (listener != null) listener() else findActivity()?.onBackPressed()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children are copied into a list first, because removing views while walking the
        // child indices would shift them.
        val extra = (0 until childCount).map { getChildAt(it) }
            .filter { it !== binding.ivBack && it !== binding.tvTitle && it !== binding.flRight }
        extra.forEach {
            removeView(it)
            binding.flRight.addView(it)
        }
    }

    fun setOnBackListener(listener: () -> Unit) {
        onBack = listener
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        // A view's context may be a wrapper around the activity, so the loop unwraps until it
        // finds an Activity or the chain ends; a null result means back does nothing.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
