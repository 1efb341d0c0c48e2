/*
 * Returns the repository's Flow of nullable booleans for a key unchanged, so null elements reach
 * collectors and no default is supplied here.
 */
package pro.gardevan.walkingsiberia.domain.usecases.datastore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

class ReadBooleanValueUseCase @Inject constructor(
    private val datastoreRepository: DatastoreRepository
) {
    operator fun invoke(key: String): Flow<Boolean?> {
        return datastoreRepository.getBoolean(key)
    }
}
