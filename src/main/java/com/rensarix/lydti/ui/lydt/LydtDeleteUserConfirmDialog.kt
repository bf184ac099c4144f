/*
 * Shows a confirmation dialog whose content text comes from fragment arguments and which runs an
 * optional onConfirm action before dismissing. The companion show builds an instance, puts title
 * and content into arguments, attaches onConfirm and adds it through the activity's fragment
 * manager. onCreate applies R.style.DialogStyle, onCreateView inflates the binding, onViewCreated
 * wires the close and confirm buttons and fills contentText, and onStart sizes the window.
 * Argument values are cached in lazy properties on first access.
 */
package com.rensarix.lydti.ui.lydt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.DeleteUserDialogConfirmBinding
import res.R
import ext.DimenUtils
import ext.onClick
import ext.setVisible

/**
 * Confirmation dialog. onConfirm runs when the confirm button is tapped.
 */
class LydtDeleteUserConfirmDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before then throws.
     */
    lateinit var binding: DeleteUserDialogConfirmBinding

    /**
     * Set by show after construction; it is kept in a plain field, not in arguments.
     */
    var onConfirm: (() -> Unit)? = null

    // 延迟属性，首次访问时初始化title,content
    private val titleLazy: String by lazy {
        // by lazy caches the first read, so later changes to arguments are not picked up.
        readTitle()
    }

    private val contentLazy: String by lazy {
        readContent()
    }

    private val sureTextLazy: String by lazy {
        readSureText()
    }

    private val hideCancelLazy: Boolean by lazy {
        readHideCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {

        // 实现绑定数据类
        binding = DeleteUserDialogConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 点击事件
        binding.closeButton.onClick { onCloseClick(it) }

        // 赋值内容
        binding.contentText.text = getContent()
        // contentText is hidden when the content is empty, which also covers missing arguments or
        // a missing "content" key, since readContent falls back to an empty string.
        binding.contentText.setVisible(getContent().isNotEmpty())

        // 复制按钮点击回调并关闭对话框
        setupConfirmButton()
    }


    override fun onStart() {
        super.onStart()

        // 设置对话框左右间距，设置对话框宽度
        val marginX = DimenUtils.dpToPx(44)
        // Width is the screen width minus the margin on both sides; if dpToPx(44) returns 132 on a
        // 1080px-wide screen, the dialog is 1080 - 264 = 816px wide.
        val dialogWidth = resources.displayMetrics.widthPixels - 2 * marginX
        val dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT

        // 设置对话框视图和样式参数
        dialog?.window?.apply {
            // The attributes are read, changed and assigned back, since assigning them to the
            // window is what applies the new size.
            val layoutParams = this.attributes
            layoutParams.width = dialogWidth
            layoutParams.height = dialogHeight
            this.attributes = layoutParams
        }

        // 设置对话框取消
        dialog?.setCancelable(true)
        // Back press and a tap outside both close the dialog without running onConfirm, which only
        // the confirm button calls.
        dialog?.setCanceledOnTouchOutside(true)

    }

    /**
     * 读取标题
     */
    private fun readTitle(): String {
        return arguments?.getString("title") ?: ""
    }

    /**
     * 读取显示内容
     */
    private fun readContent(): String {
        return arguments?.getString("content") ?: ""
    }

    /**
     * 是否隐藏取消按钮
     */
    private fun readHideCancel(): Boolean {
        return arguments?.getBoolean("isHideCancelBtn") ?: false
    }

    /**
     * 关闭对话框
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 读取提交文本字符
     */
    private fun readSureText(): String {
        // Falls back to R.string.yes when no "sureBtnText" argument is given.
        return arguments?.getString("sureBtnText") ?: getString(R.string.yes)
    }

    /**
     * 获取显示内容
     */
    private fun getContent(): String {
        return contentLazy
    }

    private fun setupConfirmButton() {
        // onConfirm runs before dismiss. If it is null, only dismiss runs.
        binding.confirmButton.onClick { v ->
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object {
        /**
         * title and content default to empty. The bundle carries no "sureBtnText" or
         * "isHideCancelBtn", so readSureText and readHideCancel return their fallbacks. The
         * fragment tag is the class's simple name.
         */
        fun show(activity: FragmentActivity, title: String = "", content: String = "", onConfirm: () -> Unit) {
            LydtDeleteUserConfirmDialog().apply {
                arguments = bundleOf("title" to title, "content" to content)
                this.onConfirm = onConfirm
            }.show(activity.supportFragmentManager, LydtDeleteUserConfirmDialog::class.java.simpleName)
        }
    }
}
