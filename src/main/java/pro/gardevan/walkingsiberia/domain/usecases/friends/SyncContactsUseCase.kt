/*
 * Sends a list of Contact to FriendsRepository.syncContacts and returns its Flow of Result
 * wrapping Success; the list is passed as given, so an empty list or duplicates reach the
 * repository unchanged, and invoke is suspend.
 */
package pro.gardevan.walkingsiberia.domain.usecases.friends

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.friends.Contact
import pro.gardevan.walkingsiberia.domain.repositories.FriendsRepository

class SyncContactsUseCase @Inject constructor(
    private val repository: FriendsRepository
) {
    suspend operator fun invoke(contacts: List<Contact>): Flow<Result<Success>> {
        return repository.syncContacts(contacts)
    }
}
