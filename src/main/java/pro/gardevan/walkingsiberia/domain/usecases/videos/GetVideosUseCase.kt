/*
 * Returns the videos repository's getVideos result directly, without suspending, mapping or
 * choosing a dispatcher.
 */
package pro.gardevan.walkingsiberia.domain.usecases.videos

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.repositories.VideosRepository

class GetVideosUseCase @Inject constructor(
    private val repository: VideosRepository,
) {
    operator fun invoke() = repository.getVideos()
}
