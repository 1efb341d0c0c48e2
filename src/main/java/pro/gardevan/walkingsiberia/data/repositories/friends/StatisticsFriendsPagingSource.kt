/*
 * Feeds the Paging library the statistics friends list. Each load requests loadSize users at one
 * server page, maps them to domain users and works out the neighbouring keys. Network and HTTP
 * errors become error results that Paging can show or retry.
 */
package pro.gardevan.walkingsiberia.data.repositories.friends

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomainUserDataResponse
import pro.gardevan.walkingsiberia.data.repositories.friends.FriendsRemoteDataSourceImpl.Companion.NETWORK_PAGE_SIZE
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import retrofit2.HttpException

private const val DEFAULT_PAGE_INDEX = 1

/**
 * The user's friends for the statistics screen, by filter and search text. Server pages start at 1.
 */
class StatisticsFriendsPagingSource(
    private val service: SiberiaApi,
    private val filter: String,
    private val search: String,
) : PagingSource<Int, User>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
        try {
            // A null key marks the initial load, which starts at page 1.
            val pageNumber = params.key ?: DEFAULT_PAGE_INDEX

            val response = service.getStatisticsFriends(filter, search, params.loadSize, pageNumber)

            val friends = response.data.toDomainUserDataResponse()

            // Keys count pages of NETWORK_PAGE_SIZE items; no page follows the server's pageCount.
            val nextKey = if (pageNumber < response.pagination.pageCount) {
                // Example: if the first load asks for three pages' worth of items from page 1, the
                // next key is 1 + 3 = 4, since pages 2 and 3 were already delivered.
                pageNumber + params.loadSize / NETWORK_PAGE_SIZE
            } else {
                null
            }

            // prevKey steps back one page and is null on page 1, so loading never asks for page 0.
            return LoadResult.Page(
                data = friends,
                prevKey = if (pageNumber == DEFAULT_PAGE_INDEX) null else pageNumber - 1,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, User>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.let { DEFAULT_PAGE_INDEX }
        }
    }
}
