/*
 * Passes a User to the user repository's updateUser and returns its result directly; unlike the
 * photo calls, invoke does not suspend.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository

class UpdateUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(user: User) = userRepository.updateUser(user)
}
