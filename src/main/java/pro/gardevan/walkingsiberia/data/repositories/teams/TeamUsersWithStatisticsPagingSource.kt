/*
 * Feeds the Paging library the members of one team with their statistics in one competition. Each
 * load sends both ids, the isDisabled flag, loadSize and the page number. A successful response
 * becomes a page of domain users with derived keys, any other status becomes an error, and
 * connection failures and thrown HttpExceptions also end as error results.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson

import java.io.IOException

import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomainUserResponse
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.data.repositories.teams.TeamsRemoteDataSourceImpl.Companion.NETWORK_PAGE_SIZE
import pro.gardevan.walkingsiberia.domain.entities.profile.User

import retrofit2.HttpException

private const val DEFAULT_PAGE_INDEX = 1

/**
 * Members of one team with their statistics in one competition. Server pages start at 1.
 */
class TeamUsersWithStatisticsPagingSource(
    private val service: SiberiaApi,
    private val teamId: Int,
    private val competitionId: Int,
    private val isDisabled: Boolean,
) : PagingSource<Int, User>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
        // Taken before the try so both branches use the same page; a null key on the first load
        // means page 1.
        val page = params.key ?: DEFAULT_PAGE_INDEX
        return try {
            val response = service.getTeamUsersWithStatistics(teamId, competitionId, isDisabled, params.loadSize, page)
            if (response.isSuccessful) {
                val body = response.body()!!
                val nextKey = if (page < body.pagination.pageCount) {
                    // Example: on page 1 with loadSize equal to NETWORK_PAGE_SIZE, the next key is
                    // 2. Once page reaches pageCount, say 5 of 5, nextKey is null and loading
                    // stops.
                    page + params.loadSize / NETWORK_PAGE_SIZE
                } else {
                    null
                }
                LoadResult.Page(
                    data = body.data.toDomainUserResponse(),
                    prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1,
                    nextKey = nextKey,
                )
            } else {
                // A missing or unreadable error body leaves errResponse null rather than failing
                // the load.
                val errResponse = runCatching {
                    Gson().fromJson(
                        response.errorBody()?.charStream(),
                        ErrorResponse::class.java,
                    )
                }.getOrNull()
                // A server message becomes a plain Exception; without one, the Retrofit
                // HttpException keeps the response's status code and message.
                LoadResult.Error(errResponse?.data?.message?.let { Exception(it) } ?: HttpException(response))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, User>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.let { DEFAULT_PAGE_INDEX }
        }
    }
}
