package callback

/** Receives the moves and removals that a drag or swipe makes on a list's items. */
interface ItemChangeCallback {
    fun onItemRemove(from: Int)

    fun onItemMove(from: Int, to: Int)
}
