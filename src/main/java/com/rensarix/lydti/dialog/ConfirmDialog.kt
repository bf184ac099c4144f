/*
 * Built through show, which puts title and content in the fragment arguments and the callback in a
 * field. onCreateView reads them into the views and wires the buttons, and onStart sizes the
 * window.
 */
package com.rensarix.lydti.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.DialogConfirmBinding
import ext.DimenUtils
import ext.onClick
import ext.setVisible
import res.R

/**
 * A title, an optional content line, and cancel/sure buttons; sure runs onConfirm, both close the
 * dialog.
 */
class ConfirmDialog : DialogFragment() {

    private lateinit var binding: DialogConfirmBinding

    /** Held only in memory: a dialog recreated by the fragment manager only closes. */
    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = DialogConfirmBinding.inflate(inflater, container, false)
        val content = arguments?.getString("content").orEmpty()
        binding.tvTitle.text = arguments?.getString("title").orEmpty()
        binding.tvContent.text = content
        binding.tvContent.setVisible(content.isNotEmpty())
        binding.btnCancel.onClick { dismiss() }
        binding.btnSure.onClick {
            // The callback runs before dismiss, and nothing runs when onConfirm is null.
            onConfirm?.invoke()
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Screen width less 44dp on each side; on a 1080px-wide screen where dpToPx(44) gives 132,
        // the width is 1080 - 264 = 816px.
        val width = resources.displayMetrics.widthPixels - 2 * DimenUtils.dpToPx(44)
        // Done in onStart since the dialog's window exists by then; the height wraps the content.
        dialog?.window?.apply {
            attributes = attributes.apply {
                this.width = width
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    companion object {
        fun show(activity: FragmentActivity, title: String, content: String = "", onConfirm: () -> Unit) {
            ConfirmDialog().apply {
                arguments = bundleOf("title" to title, "content" to content)
                this.onConfirm = onConfirm
            }.show(activity.supportFragmentManager, ConfirmDialog::class.java.simpleName)
        }
    }
}
