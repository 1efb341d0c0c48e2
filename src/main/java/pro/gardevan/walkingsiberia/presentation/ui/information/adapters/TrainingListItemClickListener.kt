/*
 * Wraps a lambda that receives the phone number of a clicked coach.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters

class TrainingListItemClickListener(val clickListener: (phoneNumber: String) -> Unit) {
    fun onClick(phoneNumber: String) = clickListener(phoneNumber)
}
