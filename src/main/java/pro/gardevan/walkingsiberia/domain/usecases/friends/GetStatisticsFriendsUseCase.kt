/*
 * Returns paged users for the given filter and search strings by forwarding both by name to
 * FriendsRepository.getStatisticsFriends; the Flow of PagingData comes back unchanged, and invoke
 * does not suspend, so it can be called outside a coroutine.
 */
package pro.gardevan.walkingsiberia.domain.usecases.friends

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.FriendsRepository

class GetStatisticsFriendsUseCase @Inject constructor(
    private val repository: FriendsRepository
) {
    operator fun invoke(filter: String, search: String): Flow<PagingData<User>> {
        return repository.getStatisticsFriends(
            filter = filter,
            search = search
        )
    }
}
