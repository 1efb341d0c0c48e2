/*
 * Submits a route review built by the caller, delegating to the repository and returning its
 * Result<Success> flow.
 */
package pro.gardevan.walkingsiberia.domain.usecases.routes

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.routes.ReviewParam
import pro.gardevan.walkingsiberia.domain.repositories.RoutesRepository

class SendReviewUseCase @Inject constructor(
    private val repository: RoutesRepository
) {
    /**
     * The ReviewParam is forwarded as given, and no field checks are done at this point.
     */
    suspend operator fun invoke(review: ReviewParam): Flow<Result<Success>> = repository.sendReview(review)
}
