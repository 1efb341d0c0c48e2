/*
 * Declares the domain contract for listing the coaches in a city, returned as a Flow of Result.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.training.Coach

interface TrainingRepository {

    fun getCoaches(cityId: Int): Flow<Result<List<Coach>>>
}
