/*
 * Stores an Int under a key through repository.putInt; reading it back with ReadIntValueUseCase
 * turns a null into 0.
 */
package pro.gardevan.walkingsiberia.domain.usecases.datastore

import javax.inject.Inject

import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

class WriteIntValueUseCase @Inject constructor(
    private val repository: DatastoreRepository
) {
    suspend operator fun invoke(key: String, value: Int) {
        repository.putInt(key, value)
    }
}
