package pro.gardevan.walkingsiberia.domain.usecases.datastore

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

class ReadIntValueUseCase @Inject constructor(
    private val datastoreRepository: DatastoreRepository
) {
    /**
     * Unlike the boolean and string readers, elements here are typed non-null Int; a missing value reads as 0.
     */
    operator fun invoke(key: String): Flow<Int> {
        return datastoreRepository.getInt(key).map { it ?: 0 }
    }
}
