/*
 * Exposes the user repository's stream of Result-wrapped User values as is, adding no mapping,
 * filtering or dispatcher switch, and returns it without suspending.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository

class GetUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
) {
    operator fun invoke(): Flow<Result<User>> {
        return userRepository.getUser()
    }
}
