/*
 * Implements the domain VideosRepository by passing each call straight to VideosRemoteDataSource,
 * so paging, threading and error mapping come from that source unchanged.
 */
package pro.gardevan.walkingsiberia.data.repositories.videos

import androidx.paging.PagingData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.videos.Video
import pro.gardevan.walkingsiberia.domain.repositories.VideosRepository

@Singleton
class VideosRepositoryImpl @Inject constructor(
    private val remoteDataSource: VideosRemoteDataSource
) : VideosRepository {

    override fun getVideos(): Flow<PagingData<Video>> =
        remoteDataSource.getVideos()

    /**
     * With VideosRemoteDataSourceImpl, this only builds a cold flow, and no request is sent until
     * a collector subscribes to it.
     */
    override suspend fun getVideoById(videoId: Int): Flow<Result<Video>> =
        remoteDataSource.getVideoById(videoId)

    override suspend fun addVideoView(videoId: Int): Flow<Result<Success>> =
        remoteDataSource.addVideoView(videoId)
}
