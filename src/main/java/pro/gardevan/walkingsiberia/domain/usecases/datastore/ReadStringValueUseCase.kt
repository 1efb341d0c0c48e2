/*
 * Returns the repository's Flow of nullable strings for a key unchanged, so each collector must
 * handle null elements because no default is substituted.
 */
package pro.gardevan.walkingsiberia.domain.usecases.datastore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

class ReadStringValueUseCase @Inject constructor(
    private val datastoreRepository: DatastoreRepository
) {
    operator fun invoke(key: String): Flow<String?> {
        return datastoreRepository.getString(key)
    }

}
