/*
 * Hands a notification token parameter to the user repository for sending, suspending until that
 * call returns, and yields the repository's result unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationTokenParam
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository

class SendNotificationTokenUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    suspend operator fun invoke(notificationTokenParam: NotificationTokenParam) =
        repository.sendNotificationToken(notificationTokenParam)
}
