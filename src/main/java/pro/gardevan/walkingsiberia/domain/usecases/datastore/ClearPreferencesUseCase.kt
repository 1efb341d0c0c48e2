/*
 * Clears the stored preferences through DatastoreRepository.clearPreferences, and because invoke
 * suspends, callers need a coroutine.
 */
package pro.gardevan.walkingsiberia.domain.usecases.datastore

import javax.inject.Inject

import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

class ClearPreferencesUseCase @Inject constructor(
    private val repository: DatastoreRepository
) {
    suspend operator fun invoke() {
        repository.clearPreferences()
    }
}
