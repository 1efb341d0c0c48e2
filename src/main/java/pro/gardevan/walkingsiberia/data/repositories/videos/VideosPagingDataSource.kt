/*
 * Feeds the Paging library the video list. Each load requests loadSize videos at one server page,
 * maps them to domain videos and works out the neighbouring keys. Network and HTTP errors are
 * returned as error results.
 */
package pro.gardevan.walkingsiberia.data.repositories.videos

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomainVideoDataResponse
import pro.gardevan.walkingsiberia.domain.entities.videos.Video
import retrofit2.HttpException

private const val DEFAULT_PAGE_INDEX = 1

/**
 * Takes no filter: the API is queried only by size and page number.
 */
class VideosPagingDataSource(
    private val service: SiberiaApi,
) : PagingSource<Int, Video>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Video> {
        return try {
            val page = params.key ?: DEFAULT_PAGE_INDEX
            val response = service.getVideos(params.loadSize, page)
            val videos = response.data.toDomainVideoDataResponse()
            // Keys count pages of NETWORK_PAGE_SIZE items, as in ArticlesPagingSource.
            val pageCount = response.pagination?.pageCount ?: page
            val nextKey = if (page < pageCount) {
                page + params.loadSize / VideosRemoteDataSourceImpl.NETWORK_PAGE_SIZE
            } else {
                null
            }
            LoadResult.Page(
                data = videos,
                prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Refresh resumes from the page nearest the anchor, recovered as its prevKey + 1, or page 1
     * when that page has none.
     */
    override fun getRefreshKey(state: PagingState<Int, Video>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.let { DEFAULT_PAGE_INDEX }
        }
    }
}
