/*
 * Wraps the video API calls in flows: a paged video list from a Pager over VideosPagingDataSource,
 * one video fetched by id, and a call that records a view. The two single calls work the same way.
 * Each runs on Dispatchers.IO and emits Success with the mapped body on a 2xx response, or Error
 * with the server's message otherwise. Any thrown exception becomes Failure, so collectors do not
 * get an exception from these flows.
 */
package pro.gardevan.walkingsiberia.data.repositories.videos

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.videos.Video

@Singleton
class VideosRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : VideosRemoteDataSource {

    override fun getVideos(): Flow<PagingData<Video>> {
        // The factory builds a new VideosPagingDataSource on each call, because Paging needs a
        // fresh source after every invalidation.
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { VideosPagingDataSource(service) }
        ).flow
    }

    override suspend fun getVideoById(videoId: Int): Flow<Result<Video>> = flow {
        val response = service.getVideoById(videoId)
        if (response.isSuccessful) {
            // A null body throws here, and catch reports it as Failure rather than Error.
            emit(Result.Success(response.body()!!.data.toDomain()))
        } else {
            // The error body is parsed as ErrorResponse, and if that parse throws, the result is
            // also Failure.
            val message = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message

            // If there is no message, a fixed fallback text is used so Error always carries a
            // string.
            emit(Result.Error(message ?: "Неизвестная серверная ошибка"))
        }
    }
        .catch {
            emit(Result.Failure(it))
        }
        .flowOn(Dispatchers.IO)

    override suspend fun addVideoView(videoId: Int): Flow<Result<Success>> = flow {
        val response = service.addVideoView(videoId)
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            val message = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            ).data.message

            emit(Result.Error(message ?: "Неизвестная серверная ошибка"))
        }
    }
        .catch {
            emit(Result.Failure(it))
        }
        .flowOn(Dispatchers.IO)

    companion object {
        // This is the page size given to Pager, and under the default PagingConfig the first load
        // asks for three times this, which is 9 items.
        const val NETWORK_PAGE_SIZE = 3
    }
}
