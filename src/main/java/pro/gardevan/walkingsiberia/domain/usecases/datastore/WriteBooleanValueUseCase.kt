/*
 * Writes a boolean under a key through DatastoreRepository.putBoolean and returns nothing; because
 * invoke suspends, it must be called from a coroutine.
 */
package pro.gardevan.walkingsiberia.domain.usecases.datastore

import javax.inject.Inject

import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

class WriteBooleanValueUseCase @Inject constructor(
    private val datastoreRepository: DatastoreRepository
) {
    suspend operator fun invoke(key: String, value: Boolean) {
        datastoreRepository.putBoolean(key, value)
    }
}
