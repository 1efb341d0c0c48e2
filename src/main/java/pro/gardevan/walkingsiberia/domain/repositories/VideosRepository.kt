/*
 * Declares the domain contract for videos: a paged feed, lookup by id, and recording a view,
 * matching the shape of ArticlesRepository.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.videos.Video

interface VideosRepository {

    fun getVideos(): Flow<PagingData<Video>>

    suspend fun getVideoById(videoId: Int): Flow<Result<Video>>

    suspend fun addVideoView(videoId: Int): Flow<Result<Success>>
}
