/*
 * Dialog that shows one tip message and closes when its confirm button is tapped, when the user
 * touches outside it or when back is pressed. The companion show stores the text in the arguments
 * under "tip" and adds the dialog through a fragment transaction. onViewCreated reads the text
 * back into the view. Because the text is kept in the arguments, a dialog the system recreates
 * still shows it.
 */
package com.rensarix.lydti.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.TipDialogBinding
import res.R
import ext.DimenUtils
import ext.onClick

class TipDialog : DialogFragment() {

    /**
     * A missing bundle or a missing "tip" key gives an empty string, never null.
     */
    val tipText: String by lazy { arguments?.getString("tip").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = TipDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: TipDialogBinding

    override fun onResume() {
        super.onResume()
        val width: Int = resources.displayMetrics.widthPixels
        dialog?.apply {
            window?.apply {
                val params = attributes
                // Screen width minus 44dp on each side, so this dialog is narrower than the
                // 38dp-margin question picker.
                params.width = width - DimenUtils.dpToPx(44) * 2
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = params
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tipText.text = tipText
        setupSureButton()
    }

    private fun setupSureButton() {
        binding.sureButton.onClick(this::onSureClick)
    }

    private fun onSureClick(view: View) {
        dismiss()
    }

    companion object {
        fun show(
            activity: FragmentActivity, tip: String
        ) {
            // The dialog is added with its simple class name as tag; commit schedules the
            // transaction rather than running it at once.
            TipDialog().apply {
                arguments = bundleOf("tip" to tip)
            }.apply {
                activity.supportFragmentManager.beginTransaction()
                    .add(this, TipDialog::class.java.simpleName)
                    .commit()
            }
        }
    }
}
