/*
 * The text reaches the dialog only through its arguments, so it survives the fragment being
 * recreated. Builder resolves a string resource to that text, and the two top-level functions
 * build the dialog and optionally show it.
 */
package com.rensarix.lydti.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.DialogLoadingBinding
import res.R

/** A small box with a loading text; made by Builder, shown by showLoadingDialog. */
class LoadingDialog : DialogFragment() {

    private lateinit var binding: DialogLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        // When setText was never called, the arguments hold null under text, so the default
        // loading string is shown.
        binding.tvTip.text = arguments?.getString("text") ?: getString(R.string.loading)
        return binding.root
    }

    class Builder(private val activity: FragmentActivity) {
        private var text: String? = null

        fun setText(@StringRes id: Int) {
            // The resource is resolved with the builder's activity at once, not when the dialog is
            // created.
            text = activity.getString(id)
        }

        fun build(): LoadingDialog = LoadingDialog().apply {
            arguments = bundleOf("text" to text)
        }
    }
}

/**
 * Runs block on a fresh Builder, then builds the dialog.
 */
fun createLoadingDialog(
    fragmentActivity: FragmentActivity,
    block: LoadingDialog.Builder.() -> Unit
): LoadingDialog {
    return LoadingDialog.Builder(fragmentActivity).apply(block).build()
}

/**
 * Builds the dialog as createLoadingDialog does and shows it over this activity.
 */
fun FragmentActivity.showLoadingDialog(block: LoadingDialog.Builder.() -> Unit): LoadingDialog {
    // Returns the same dialog that was shown, for the caller to keep.
    return createLoadingDialog(this, block).also {
        it.show(supportFragmentManager, LoadingDialog::class.java.simpleName)
    }
}
