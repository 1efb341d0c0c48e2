/*
 * Exposes article data to the domain layer as a single shared instance. Each call is forwarded
 * unchanged to the injected remote data source. Paging, error mapping and dispatcher choice
 * therefore all happen in that source, not here.
 */
package pro.gardevan.walkingsiberia.data.repositories.articles

import androidx.paging.PagingData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.articles.Article
import pro.gardevan.walkingsiberia.domain.repositories.ArticlesRepository

@Singleton
class ArticlesRepositoryImpl @Inject constructor(
    private val remoteDataSource: ArticlesRemoteDataSource
) : ArticlesRepository {

    override fun getArticles(): Flow<PagingData<Article>> {
        return remoteDataSource.getArticles()
    }

    override suspend fun getArticleById(articleId: Int): Flow<Result<Article>> =
        remoteDataSource.getArticleById(articleId)

    override suspend fun addView(articleId: Int): Flow<Result<Success>> =
        remoteDataSource.addView(articleId)
}
