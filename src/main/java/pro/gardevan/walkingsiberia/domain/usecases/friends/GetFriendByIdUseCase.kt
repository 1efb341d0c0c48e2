/*
 * Loads one user by friendId through FriendsRepository.getFriendById and returns a Flow of Result
 * holding a User; the id is passed on unchecked, and invoke is suspend, so it must be called from
 * a coroutine.
 */
package pro.gardevan.walkingsiberia.domain.usecases.friends

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.FriendsRepository

class GetFriendByIdUseCase @Inject constructor(
    private val repository: FriendsRepository
) {
    suspend operator fun invoke(friendId: Int): Flow<Result<User>> {
        return repository.getFriendById(friendId)
    }
}
