/*
 * Returns ExpertsRepository.getExperts as a Flow of Result holding a list of Expert; invoke is not
 * suspend and neither collects nor transforms that flow, so callers do both.
 */
package pro.gardevan.walkingsiberia.domain.usecases.experts

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.repositories.ExpertsRepository

class GetExpertsUseCase @Inject constructor(
    private val repository: ExpertsRepository
) {
    operator fun invoke(): Flow<Result<List<Expert>>> {
        return repository.getExperts()
    }
}
