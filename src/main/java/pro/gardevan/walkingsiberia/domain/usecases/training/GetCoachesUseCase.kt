/*
 * Forwards a city id to the training repository's getCoaches and returns its result unchanged,
 * without suspending.
 */
package pro.gardevan.walkingsiberia.domain.usecases.training

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.repositories.TrainingRepository

class GetCoachesUseCase @Inject constructor(
    private val repository: TrainingRepository,
) {
    operator fun invoke(cityId: Int) = repository.getCoaches(cityId)
}
