package pro.gardevan.walkingsiberia.presentation.ui.information.adapters

/**
 * Wraps a lambda that receives the id and full name of the tapped expert.
 */
class ExpertListItemClickListener(val clickListener: (id: Int, fullName: String) -> Unit) {
    fun onClick(id: Int, fullName: String) = clickListener(id, fullName)
}
