/*
 * Declares the domain contract for articles: a paged article feed, a single article looked up by
 * id, and recording a view of an article.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.articles.Article

interface ArticlesRepository {

    /**
     * Not suspending, and it returns paged data instead of a Result-wrapped list.
     */
    fun getArticles(): Flow<PagingData<Article>>

    suspend fun getArticleById(articleId: Int): Flow<Result<Article>>

    suspend fun addView(articleId: Int): Flow<Result<Success>>
}
