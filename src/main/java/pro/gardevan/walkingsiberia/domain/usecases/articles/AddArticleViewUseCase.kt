/*
 * Records a view of an article by passing its id to the injected articles repository and returning
 * the resulting flow unchanged.
 */
package pro.gardevan.walkingsiberia.domain.usecases.articles

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.repositories.ArticlesRepository

class AddArticleViewUseCase @Inject constructor(
    private val repository: ArticlesRepository
) {
    /**
     * This is a suspending call, so it can only be made from a coroutine.
     */
    suspend operator fun invoke(articleId: Int): Flow<Result<Success>> = repository.addView(articleId)
}
