/*
 * Records a view of the video with the given id through the videos repository, suspending until
 * that call returns.
 */
package pro.gardevan.walkingsiberia.domain.usecases.videos

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.repositories.VideosRepository

class AddVideoViewUseCase @Inject constructor(
    private val repository: VideosRepository,
) {
    suspend operator fun invoke(videoId: Int) = repository.addVideoView(videoId)
}
