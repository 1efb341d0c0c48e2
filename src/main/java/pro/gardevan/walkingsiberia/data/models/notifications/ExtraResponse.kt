/*
 * Holds one integer id, which NotificationDataResponse refers to through its nullable extra field.
 */
package pro.gardevan.walkingsiberia.data.models.notifications

data class ExtraResponse(
    val id: Int
)
