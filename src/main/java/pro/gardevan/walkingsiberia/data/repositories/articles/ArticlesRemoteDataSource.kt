/*
 * Declares the remote article operations: a paged article stream, plus fetching one article and
 * registering a view, each emitted as a Result.
 */
package pro.gardevan.walkingsiberia.data.repositories.articles

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.articles.Article

interface ArticlesRemoteDataSource {

    fun getArticles(): Flow<PagingData<Article>>

    suspend fun getArticleById(articleId: Int): Flow<Result<Article>>

    suspend fun addView(articleId: Int): Flow<Result<Success>>

}
