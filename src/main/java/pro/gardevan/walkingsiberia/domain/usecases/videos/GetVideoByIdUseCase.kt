/*
 * Fetches one video by its id from the videos repository in a suspending call and returns the
 * result unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.videos

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.repositories.VideosRepository

class GetVideoByIdUseCase @Inject constructor(
    private val repository: VideosRepository,
) {
    suspend operator fun invoke(videoId: Int) = repository.getVideoById(videoId)
}
