/*
 * Dialog that shows a five-column grid of question numbers from 1 to size, with the current
 * question highlighted. The companion show puts currentIndex and size into the arguments, attaches
 * the callback and adds the fragment through a transaction. onViewCreated then builds the grid
 * from those arguments and wires the clicks. Tapping a number passes its zero-based position to
 * onSelected and closes the dialog; the callback is held only in a field, so a dialog the system
 * recreates has none and a tap only dismisses.
 */
package com.rensarix.lydti.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensarix.lydti.utils.GridSpacingDecoration
import app.binding.SelectQuestionDialogBinding
import res.R
import ext.DimenUtils
import ext.onClick

class SelectQuestionDialog : DialogFragment() {

    /**
     * Zero-based index of the current question; when the arguments are missing it is 0. Read
     * lazily, so show has already set the arguments before the first use.
     */
    private val currentIndex: Int by lazy { arguments?.getInt("currentIndex") ?: 0 }

    /**
     * Number of cells in the grid; 0 gives an empty grid.
     */
    private val size: Int by lazy { arguments?.getInt("size") ?: 0 }

    var onSelected: ((Int) -> Unit)? = null

    private val adapter = NumberSelectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): LinearLayout {
        binding = SelectQuestionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: SelectQuestionDialogBinding

    /**
     * The size is set here because the dialog window exists by the time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        val width: Int = resources.displayMetrics.widthPixels
        dialog?.apply {
            window?.apply {
                val params = attributes
                // Screen width minus 38dp on each side, e.g. if dpToPx(38) is 114 on a 1080px
                // screen, the width is 1080 - 228 = 852px.
                params.width = width -  DimenUtils.dpToPx(38) * 2
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = params
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindEvents()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(DimenUtils.dpToPx(20), DimenUtils.dpToPx(15))
        )
        binding.recyclerView.adapter = adapter
        // Question numbers shown in the grid start at 1
        adapter.setSelectedNumber(currentIndex + 1)
        // For size 4 the list is [1, 2, 3, 4], so position p always shows the number p + 1.
        val data = mutableListOf<Int>()
        repeat(size) { index ->
            data.add(index + 1)
        }
        adapter.submitList(data)
    }

    private fun bindEvents() {
        binding.closeImage.onClick(this::onCloseClick)
        adapter.setOnItemClickListener(this::onItemClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is zero-based like currentIndex, so tapping the cell labelled 3 passes 2.
        onSelected?.invoke(position)
        dismiss()
    }

    companion object {
        fun show(
            activity: FragmentActivity, currentIndex: Int,
            size: Int,
            onSelected: (Int) -> Unit
        ) {
            SelectQuestionDialog().apply {
                arguments = bundleOf("currentIndex" to currentIndex, "size" to size)
                this.onSelected = onSelected
            }.apply {
                // The dialog is added with its simple class name as tag; commit schedules the
                // transaction rather than running it at once.
                activity.supportFragmentManager.beginTransaction()
                    .add(this, SelectQuestionDialog::class.java.simpleName)
                    .commit()
            }
        }
    }
}
