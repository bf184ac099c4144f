package drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import callback.ItemChangeCallback

/**
 * Drag to reorder through androidx ItemTouchHelper, handing each move to the attached
 * ItemChangeCallback. A long press starts a drag; swiping is off.
 */
class ItemDragAndSwipe : ItemTouchHelper.Callback() {

    private var dragMoveFlags = 0
    private var itemDragAdapter: ItemChangeCallback? = null
    private val touchHelper = ItemTouchHelper(this)

    fun setDragMoveFlags(flags: Int): ItemDragAndSwipe = apply { dragMoveFlags = flags }

    fun attachToRecyclerView(recyclerView: RecyclerView): ItemDragAndSwipe = apply {
        touchHelper.attachToRecyclerView(recyclerView)
    }

    fun setItemDragAdapter(adapter: ItemChangeCallback): ItemDragAndSwipe = apply { itemDragAdapter = adapter }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(dragMoveFlags, 0)

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        itemDragAdapter?.onItemMove(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) itemDragAdapter?.onItemRemove(position)
    }
}
