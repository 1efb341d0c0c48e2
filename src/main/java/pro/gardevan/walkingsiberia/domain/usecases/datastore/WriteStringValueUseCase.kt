/*
 * Writes a String under a key through putString, and because value is non-null, this call can
 * never store a null.
 */
package pro.gardevan.walkingsiberia.domain.usecases.datastore

import javax.inject.Inject

import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

class WriteStringValueUseCase @Inject constructor(
    private val datastoreRepository: DatastoreRepository
) {
    suspend operator fun invoke(key: String, value: String) {
        datastoreRepository.putString(key, value)
    }
}
