/*
 * Declares the remote video calls: a paged list of all videos, plus fetching one video by id and
 * recording a view, each as a Flow of a Result.
 */
package pro.gardevan.walkingsiberia.data.repositories.videos

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.videos.Video

interface VideosRemoteDataSource {

    fun getVideos(): Flow<PagingData<Video>>

    suspend fun getVideoById(videoId: Int): Flow<Result<Video>>

    suspend fun addVideoView(videoId: Int): Flow<Result<Success>>
}
