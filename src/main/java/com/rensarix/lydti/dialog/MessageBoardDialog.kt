/*
 * Collects a free-text suggestion from the user and sends it through UserViewModel. show adds the
 * dialog with a fragment transaction, and onStart then sizes its window. onViewCreated connects
 * the buttons and starts observing the view model's result. Submitting checks the text locally
 * first and only then calls the view model. Any value the result emits leads to a success toast
 * and closes the dialog.
 */
package com.rensarix.lydti.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.binding.DialogMessageBoardBinding
import res.R
import com.rensarix.lydti.viewmodel.UserViewModel
import ext.ToastUtils
import ext.onClick
import ext.DimenUtils

/**
 * 意见建议
 */
class MessageBoardDialog : DialogFragment() {

    private lateinit var binding: DialogMessageBoardBinding

    /**
     * Created lazily on first access and scoped to this fragment, so the submit call and the
     * observer use the same instance.
     */
    private val viewModel by viewModels<UserViewModel>()

    companion object {
        fun show(activity: FragmentActivity) {
            val dialog = MessageBoardDialog()
            activity.supportFragmentManager
                .beginTransaction()
                .add(dialog, MessageBoardDialog::class.java.simpleName)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = DialogMessageBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        dialog?.run {
            window?.run {
                attributes = attributes.apply {
                    // Leaves a 20dp margin on each side; for example, if the screen is 1080px wide
                    // and dpToPx(20) is 60, the width is 1080 − 120 = 960px.
                    this.width = width - 2 * DimenUtils.dpToPx(20)
                    this.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
        observeData()
    }

    private fun initClickListeners() {
        binding.titleBar.setOnBackListener { closeOnBack() }
        binding.btnSure.onClick { submitSuggestion() }
    }

    private fun closeOnBack() {
        dismiss()
    }

    private fun observeData() {
        // Uses the fragment as the lifecycle owner, so updates arrive only while it is started;
        // every emitted value, whatever its content, goes to onSubmitSuccess.
        viewModel.suggestResult().observe(this) {
            onSubmitSuccess(it)
        }
    }

    fun submitSuggestion() {
        // Trimming makes input that is only whitespace count as empty, so it shows the tip toast
        // and sends no request.
        val suggest = binding.etSuggest.text.toString().trim()
        if (suggest.isEmpty()) {
            ToastUtils.show(R.string.tip_suggest)
            return
        }
        viewModel.addSuggest(suggest, 2)
    }

    private fun onSubmitSuccess(data: Any) {
        ToastUtils.show(R.string.add_suggest_success)
        dismiss()
    }
}
