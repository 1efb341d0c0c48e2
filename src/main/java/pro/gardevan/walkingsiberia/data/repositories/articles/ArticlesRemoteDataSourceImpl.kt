/*
 * Implements the remote article source on top of SiberiaApi. Paged listing goes through a Pager.
 * The two single-request calls each return a cold flow that emits Success with the mapped body,
 * Error with the server's message, or Failure for any thrown exception. Both flows run on
 * Dispatchers.IO.
 */
package pro.gardevan.walkingsiberia.data.repositories.articles

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import javax.inject.Inject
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
import pro.gardevan.walkingsiberia.domain.entities.articles.Article

class ArticlesRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : ArticlesRemoteDataSource {

    companion object {
        /**
         * ArticlesPagingSource's key step divides the load size by this value.
         */
        const val NETWORK_PAGE_SIZE = 3
    }

    /**
     * Paging needs a new PagingSource after each invalidation, so the factory builds a fresh
     * ArticlesPagingSource every time it is called.
     */
    override fun getArticles(): Flow<PagingData<Article>> = Pager(
        config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
        pagingSourceFactory = { ArticlesPagingSource(service) }
    ).flow


    override suspend fun getArticleById(articleId: Int): Flow<Result<Article>> =
        flow {
            // Any exception from the request, the body access or the JSON parsing reaches the
            // catch operator and is emitted as Result.Failure.
            val response = service.getArticleById(articleId)
            if (response.isSuccessful) {
                emit(Result.Success(response.body()!!.data.toDomain()))
            } else {
                // A non-successful response's error body is decoded as ErrorResponse. A null
                // message falls back to a fixed text.
                val errorBody = Gson().fromJson(
                    response.errorBody()!!.charStream(),
                    ErrorResponse::class.java
                )
                emit(Result.Error(errorBody.data.message ?: "Неизвестная серверная ошибка"))
            }
        }.catch { ex -> emit(Result.Failure(ex)) }.flowOn(Dispatchers.IO)

    /**
     * Same shape as getArticleById, except that the whole response body is mapped to Success.
     */
    override suspend fun addView(articleId: Int): Flow<Result<Success>> = flow {
        val response = service.addArticleView(articleId)
        if (response.isSuccessful) {
            emit(Result.Success(response.body()!!.toDomain()))
        } else {
            val errorBody = Gson().fromJson(
                response.errorBody()!!.charStream(),
                ErrorResponse::class.java
            )
            emit(Result.Error(errorBody.data.message ?: "Неизвестная серверная ошибка"))
        }
    }.catch { ex -> emit(Result.Failure(ex)) }.flowOn(Dispatchers.IO)

}
