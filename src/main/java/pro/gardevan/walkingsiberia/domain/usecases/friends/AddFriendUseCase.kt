/*
 * Adds a friend from an AddFriendParam through FriendsRepository.addFriend; unlike the experts use
 * cases, invoke is suspend and also returns a flow, so a caller calls it in a coroutine and then
 * collects the Flow of Result.
 */
package pro.gardevan.walkingsiberia.domain.usecases.friends

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.friends.AddFriendParam
import pro.gardevan.walkingsiberia.domain.repositories.FriendsRepository

class AddFriendUseCase @Inject constructor(
    private val repository: FriendsRepository
) {
    suspend operator fun invoke(addParam: AddFriendParam): Flow<Result<Success>> {
        return repository.addFriend(addParam)
    }
}
