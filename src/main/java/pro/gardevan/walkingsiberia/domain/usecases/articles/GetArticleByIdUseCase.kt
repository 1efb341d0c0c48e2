/*
 * Looks up one article by id through the injected articles repository and returns the repository's
 * flow of results unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.articles

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.articles.Article
import pro.gardevan.walkingsiberia.domain.repositories.ArticlesRepository

class GetArticleByIdUseCase @Inject constructor(
    private val repository: ArticlesRepository
) {
    /**
     * This is a suspending call, so it can only be made from a coroutine.
     */
    suspend operator fun invoke(articleId: Int): Flow<Result<Article>> =
        repository.getArticleById(articleId)
}
