/*
 * Lists the notification kinds, each paired with its lowercase string typeName.
 */
package pro.gardevan.walkingsiberia.presentation.entities.notifications

enum class NotificationType(val typeName: String) {
    ROUTE("route"),
    COMPETITION("competition"),
    ARTICLE("article"),
    VIDEO("video"),
    FRIEND("friend"),
    REWARD("reward")
}
