package pro.gardevan.walkingsiberia.presentation.ui

/**
 * The listener which forwards a list item click with the item's id
 */
class ListItemOnClickListener(val clickListener: (id: Int) -> Unit) {
    /**
     * Passes the id through unchanged; the lambda decides what a click does.
     */
    fun onClick(id: Int) = clickListener(id)
}
