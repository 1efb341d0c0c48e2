/*
 * Declares local storage for Coach records, with a bulk insert, an observable list flow and a
 * clear-all.
 */
package pro.gardevan.walkingsiberia.data.repositories.training

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.entities.training.Coach

interface TrainingLocalDataSource {

    suspend fun addCoaches(coaches: Array<Coach>)

    fun getCoaches(): Flow<List<Coach>>

    suspend fun deleteCoaches()
}
