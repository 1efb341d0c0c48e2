/*
 * Wraps one integer id; data class equality compares only that id.
 */
package pro.gardevan.walkingsiberia.presentation.entities.notifications

data class ExtraUi(
    val id: Int
)
