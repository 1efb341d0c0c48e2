/*
 * Declares the remote lookup of trainers for a city.
 */
package pro.gardevan.walkingsiberia.data.repositories.training

import pro.gardevan.walkingsiberia.domain.entities.StoredType

interface TrainingRemoteDataSource {

    suspend fun getTrainers(cityId: Int): StoredType
}
