/*
 * Supplies pages of articles to the Paging library by requesting each page from SiberiaApi and
 * mapping the response data into domain articles. Keys are page numbers starting at
 * DEFAULT_PAGE_INDEX. Each result also carries the keys for the pages before and after it. IO and
 * HTTP exceptions are returned as LoadResult.Error instead of being thrown, so Paging can report
 * or retry them.
 */
package pro.gardevan.walkingsiberia.data.repositories.articles

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomainArticleDataResponse
import pro.gardevan.walkingsiberia.domain.entities.articles.Article
import retrofit2.HttpException

private const val DEFAULT_PAGE_INDEX = 1

class ArticlesPagingSource(
    private val service: SiberiaApi,
) : PagingSource<Int, Article>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article> {
        try {
            val pageNumber = params.key ?: DEFAULT_PAGE_INDEX

            val response = service.getArticles(
                params.loadSize,
                pageNumber,
            )

            val articles = response.data.toDomainArticleDataResponse()

            // The last page is detected by comparing against the server's page count, so nextKey
            // becomes null there and appending stops.
            val hasNextPage = pageNumber < response.pagination.pageCount
            // Advances by loadSize divided by NETWORK_PAGE_SIZE. The default initial load is three
            // times the page size, so page 1 with loadSize 9 gives nextKey 1 + 9/3 = 4, and page 4
            // with loadSize 3 gives 5.
            val nextKey = if (hasNextPage) (pageNumber + (params.loadSize / ArticlesRemoteDataSourceImpl.NETWORK_PAGE_SIZE)) else null

            return LoadResult.Page(
                data = articles,
                prevKey = if (pageNumber == DEFAULT_PAGE_INDEX) null else pageNumber - 1,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    /**
     * Recovers the anchor page's own key from its previous key. The first page has none and
     * refreshes from the default page index.
     */
    override fun getRefreshKey(state: PagingState<Int, Article>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.let { DEFAULT_PAGE_INDEX }
        }
    }
}
