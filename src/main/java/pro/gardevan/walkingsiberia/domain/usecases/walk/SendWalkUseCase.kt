/*
 * Sends a walk parameter to the walk repository in a suspending call and returns the repository's
 * result to the caller unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.walk

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam
import pro.gardevan.walkingsiberia.domain.repositories.WalkRepository

class SendWalkUseCase @Inject constructor(
    private val repository: WalkRepository,
) {
    suspend operator fun invoke(walkParam: WalkParam) = repository.sendWalk(walkParam)
}
