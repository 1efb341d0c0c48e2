/*
 * Removes a friend described by a DeleteFriendParam through FriendsRepository.deleteFriend and
 * returns that Flow of Result wrapping Success unchanged; invoke is suspend, so even getting the
 * flow needs a coroutine, and collecting it needs one too.
 */
package pro.gardevan.walkingsiberia.domain.usecases.friends

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.friends.DeleteFriendParam
import pro.gardevan.walkingsiberia.domain.repositories.FriendsRepository

class DeleteFriendUseCase @Inject constructor(
    private val repository: FriendsRepository
) {
    suspend operator fun invoke(deleteParam: DeleteFriendParam): Flow<Result<Success>> {
        return repository.deleteFriend(deleteParam)
    }
}
