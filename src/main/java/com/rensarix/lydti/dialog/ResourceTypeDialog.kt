/*
 * Lets the user choose and reorder categories in two two-column grids: the selected ones, which
 * can be dragged, and the remaining ones. show puts both lists into the arguments bundle and keeps
 * the change callback in a field. Tapping a remaining item moves it to the end of the selected
 * grid. In edit mode, tapping a selected item moves it to the front of the remaining grid, but at
 * least one item always stays selected. On dismiss, the selected order is saved to UserPrefs, and
 * the callback runs only if that order differs from the one passed in.
 */
package com.rensarix.lydti.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.binding.DialogResourceTypeBinding
import res.R
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.rensarix.lydti.entity.ResourceTitleEntity
import com.rensarix.lydti.utils.UserPrefs
import ext.onClick
import ext.DimenUtils

/**
 * 分类专题选择对话框
 */
class ResourceTypeDialog : DialogFragment() {

    private lateinit var binding: DialogResourceTypeBinding

    /**
     * Read lazily from the arguments on first access; if the key is missing, an empty list is
     * used.
     */
    val currentResourceTypes: ArrayList<ResourceTitleEntity> by lazy {
        arguments?.getParcelableArrayList("currentResourceType") ?: ArrayList()
    }
    val allResourceTypes: ArrayList<ResourceTitleEntity> by lazy {
        arguments?.getParcelableArrayList("allResourceType") ?: ArrayList()
    }

    /**
     * Set directly by show rather than passed through the bundle.
     */
    private var onChangedCallback: (() -> Unit)? = null

    /**
     * Controls whether tapping a selected item removes it and whether the close markers are shown.
     */
    private var isEditing = false

    private val selectedAdapter = ResourceTitleAdapter()
    private val allAdapter = SimpleTextAdapter()
    /**
     * Dragging is allowed in all four directions because in a two-column grid items move sideways
     * as well as up and down.
     */
    private val dragHelper=QuickDragAndSwipe().setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT)

    companion object {
        fun show(
            activity: FragmentActivity,
            allResourceType: ArrayList<ResourceTitleEntity>,
            currentResourceType: ArrayList<ResourceTitleEntity>,
            onChanged: () -> Unit
        ) {
            val dialog = ResourceTypeDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("allResourceType", allResourceType)
            bundle.putParcelableArrayList("currentResourceType", currentResourceType)
            dialog.arguments = bundle
            dialog.onChangedCallback = onChanged
            activity.supportFragmentManager
                .beginTransaction()
                .add(dialog, ResourceTypeDialog::class.java.simpleName)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = DialogResourceTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        dialog?.run {
            window?.run {
                attributes = attributes.apply {
                    this.width = width
                    // Spans the full width and stops 60dp short of the screen height; with bottom
                    // gravity, this leaves a strip uncovered at the top.
                    this.height = height - DimenUtils.dpToPx(60)
                    this.gravity = Gravity.BOTTOM
                }
            }
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        initListeners()
    }

    fun setupRecyclerViews() {
        binding.recyclerViewMy.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerViewMy.adapter = selectedAdapter

        binding.recyclerViewOther.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerViewOther.adapter = allAdapter

        // Remaining categories exclude those already selected by category_id; for example, all
        // [A,B,C] with current [B] gives remaining [A,C].
        val ids = currentResourceTypes.map { it.category_id }
        // A copy is submitted, so adding, removing and dragging leave currentResourceTypes as the
        // original selection for the comparison in onDismiss.
        selectedAdapter.submitList(ArrayList(currentResourceTypes))
        // The selected adapter is the drag data callback, so a drag reorders its items, which
        // onDismiss then saves.
        dragHelper.attachToRecyclerView(binding.recyclerViewMy).setDataCallback(selectedAdapter)
        allAdapter.submitList(allResourceTypes.filterNot { it.category_id in ids })
    }

    private fun initListeners() {
        binding.ivClose.onClick { onCloseClicked() }
        binding.btnEdit.onClick { onEditClicked() }
        selectedAdapter.setOnItemClickListener { adapter, view, position ->
            onSelectedItemClicked(adapter, view, position)
        }
        allAdapter.setOnItemClickListener { adapter, view, position ->
            onAllItemClicked(adapter, view, position)
        }
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onEditClicked() {
        // 只有一项时不允许删除
        if (selectedAdapter.items.size <= 1) {
            isEditing = false
        } else {
            isEditing = !isEditing
        }

        binding.btnEdit.setText(if (isEditing) R.string.finish else R.string.edit)
        selectedAdapter.setShowClose(isEditing)
        // Refreshes the whole grid so that every visible cell redraws its close marker.
        selectedAdapter.notifyDataSetChanged()
    }

    private fun onSelectedItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!isEditing) return
        // Keeps at least one selected item even while edit mode is on.
        if (selectedAdapter.items.size <= 1) return

        val item = selectedAdapter.getItem(position) ?: return
        // The removed category is inserted at position 0, so it appears first in the remaining
        // grid.
        allAdapter.add(0, item)
        selectedAdapter.removeAt(position)

        // 删除后只剩一项时，隐藏删除按钮并恢复编辑按钮文字
        if (selectedAdapter.items.size <= 1) {
            isEditing = false
            selectedAdapter.setShowClose(false)
            selectedAdapter.notifyDataSetChanged()
            binding.btnEdit.setText(R.string.edit)
        }
    }

    private fun onAllItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = allAdapter.getItem(position) ?: return
        // Adding needs no edit mode, and the item goes to the end of the selected list.
        selectedAdapter.add(item)
        allAdapter.removeAt(position)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val list = selectedAdapter.items.toList()
        // Saved on every dismiss, even when nothing changed.
        UserPrefs.setResourceTypes(list)
        // List equality checks elements in order, so a reorder alone counts as a change; for
        // example, [A,B] against [B,A] triggers the callback.
        if (list != currentResourceTypes) {
            onChangedCallback?.invoke()
        }
        super.onDismiss(dialog)
    }
}
