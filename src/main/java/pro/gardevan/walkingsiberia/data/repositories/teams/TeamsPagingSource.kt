/*
 * Feeds the Paging library the teams of one competition that match the search text. Each load
 * sends the competition id, the search text, the isDisabled flag, loadSize and the page number. A
 * successful body is mapped to domain teams with derived keys, and a failed response is turned
 * into an error result. Connection failures also become error results.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson

import java.io.IOException

import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomainTeam
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.data.repositories.teams.TeamsRemoteDataSourceImpl.Companion.NETWORK_PAGE_SIZE
import pro.gardevan.walkingsiberia.domain.entities.teams.Team

import retrofit2.HttpException

private const val DEFAULT_PAGE_INDEX = 1

/**
 * Teams of one competition with their statistics, filtered by name. Server pages start at 1.
 */
class TeamsPagingSource(
    private val service: SiberiaApi,
    private val competitionId: Int,
    private val search: String,
    private val isDisabled: Boolean,
) : PagingSource<Int, Team>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Team> {
        val page = params.key ?: DEFAULT_PAGE_INDEX
        return try {
            val response = service.getTeams(competitionId, search, isDisabled, params.loadSize, page)
            if (response.isSuccessful) {
                // Example: if page 2 arrives without pagination, pageCount falls back to 2, so 2 <
                // 2 fails and nextKey is null.
                val body = response.body()!!
                // The pagination block may be missing; then there is no further page.
                val pageCount = body.pagination?.pageCount ?: page
                // Keys count pages of NETWORK_PAGE_SIZE items, so a larger first load skips ahead.
                val nextKey = if (page < pageCount) page + params.loadSize / NETWORK_PAGE_SIZE else null
                // prevKey goes back a single page and stays null on page 1.
                LoadResult.Page(
                    data = body.data.toDomainTeam(),
                    prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1,
                    nextKey = nextKey,
                )
            } else {
                // Reading the error body as an ErrorResponse may fail for any reason; runCatching
                // turns that into null so the fallback below applies.
                val errResponse = runCatching {
                    Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java,
                    )
                }.getOrNull()
                // Prefers the server's message; otherwise an HttpException built from the response
                // carries its status code.
                LoadResult.Error(errResponse?.data?.message?.let { Exception(it) } ?: HttpException(response))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Team>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.let { DEFAULT_PAGE_INDEX }
        }
    }
}
