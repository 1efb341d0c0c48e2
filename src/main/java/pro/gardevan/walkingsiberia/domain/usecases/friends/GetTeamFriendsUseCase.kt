/*
 * Returns paged users for one competition by forwarding competitionId, isDisabled and search by
 * name to FriendsRepository.getTeamFriends and returning its Flow of PagingData unchanged; the
 * named arguments keep the Int, Boolean and String matched to their parameters even if the
 * repository's parameter order changes, and invoke is not suspend.
 */
package pro.gardevan.walkingsiberia.domain.usecases.friends

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.FriendsRepository

class GetTeamFriendsUseCase @Inject constructor(
    private val repository: FriendsRepository
) {
    operator fun invoke(
        competitionId: Int,
        isDisabled: Boolean,
        search: String
    ): Flow<PagingData<User>> {
        return repository.getTeamFriends(
            competitionId = competitionId,
            isDisabled = isDisabled,
            search = search
        )
    }
}
