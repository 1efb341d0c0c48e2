/*
 * Supplies the paged article list as a flow of PagingData taken directly from the injected
 * articles repository.
 */
package pro.gardevan.walkingsiberia.domain.usecases.articles

import androidx.paging.PagingData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.entities.articles.Article
import pro.gardevan.walkingsiberia.domain.repositories.ArticlesRepository

class GetArticlesUseCase @Inject constructor(
    private val repository: ArticlesRepository
) {

    /**
     * Takes no page arguments, because pages arrive through the returned PagingData flow.
     */
    operator fun invoke(): Flow<PagingData<Article>> {
        return repository.getArticles()
    }
}
