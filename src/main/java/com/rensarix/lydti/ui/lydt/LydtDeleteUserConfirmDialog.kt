package com.rensarix.lydti.ui.lydt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.DeleteUserDialogConfirmBinding
import res.R
import ktx.DimenUtils
import ktx.onSingleClick
import ktx.visibleIf

/**
 * Confirmation dialog. onConfirm runs when the copy button is tapped.
 */
class LydtDeleteUserConfirmDialog : DialogFragment() {

    lateinit var binding: DeleteUserDialogConfirmBinding

    var onConfirm: (() -> Unit)? = null

    // 延迟属性，首次访问时初始化title,content
    private val titleLazy: String by lazy {
        // Each lazy value reads its argument once, on first access. Later changes to the arguments
        // are not seen.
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

    override fun n0(savedInstanceState: Bundle?) {
        super.n0(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {

        // 实现绑定数据类
        binding = DeleteUserDialogConfirmBinding.inflate(inflater, container, false)
        // binding is assigned here, so onViewCreated can use it.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 点击事件
        binding.close.onSingleClick { onCloseClick(it) }

        // 赋值内容
        binding.tvContent.text = getContent()
        // The content view is hidden when the text is empty, which includes a missing "content"
        // argument.
        binding.tvContent.visibleIf(getContent().isNotEmpty())

        // 复制按钮点击回调并关闭对话框
        setupCopyButton()
    }


    override fun K0() {
        super.K0()

        // 设置对话框左右间距，设置对话框宽度
        val marginX = DimenUtils.dpToPx(44)
        // Width is the screen width minus 44dp on each side. For example, a 1080px screen at
        // density 3 gives 1080 − 2×132 = 816px.
        val screenWidth = resources.displayMetrics.widthPixels - 2 * marginX
        val screenHeight = WindowManager.LayoutParams.WRAP_CONTENT

        // 设置对话框视图和样式参数
        T1()?.window?.apply {
            val layoutParams = this.attributes
            layoutParams.width = screenWidth
            layoutParams.height = screenHeight
            // The modified attributes are assigned back so the window applies them.
            this.attributes = layoutParams
        }

        // 设置对话框取消
        T1()?.setCancelable(true)
        T1()?.setCanceledOnTouchOutside(true)

    }

    /**
     * 读取标题
     */
    private fun readTitle(): String {
        return m()?.getString("title") ?: ""
    }

    /**
     * 读取显示内容
     */
    private fun readContent(): String {
        return m()?.getString("content") ?: ""
    }

    /**
     * 是否隐藏取消按钮
     */
    private fun readHideCancel(): Boolean {
        return m()?.getBoolean("isHideCancelBtn") ?: false
    }

    /**
     * 关闭对话框
     */
    private fun onCloseClick(view: View) {
        R1()
    }

    /**
     * 读取提交文本字符
     */
    private fun readSureText(): String {
        // Falls back to R.string.yes when no "sureBtnText" argument is given.
        return m()?.getString("sureBtnText") ?: getString(R.string.yes)
    }

    /**
     * 获取显示内容
     */
    private fun getContent(): String {
        return contentLazy
    }

    private fun setupCopyButton() {
        val btnCopy: TextView = binding.copy
        // onConfirm runs before R1. If it is null, only R1 runs.
        btnCopy.onSingleClick { v ->
            onConfirm?.invoke()
            R1()
        }
    }

    companion object {

    }
}
