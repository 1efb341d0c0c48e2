/*
 * Loads notifications for one filter a page at a time from the API for the Paging library. Each
 * load requests the page named by its key, maps the body to domain notifications and works out the
 * neighbouring keys from the server's page count. Failures, including a non-success response, come
 * back as LoadResult.Error rather than as thrown exceptions. getRefreshKey picks the page nearest
 * the scroll position when the data reloads.
 */
package pro.gardevan.walkingsiberia.data.repositories.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.io.IOException

import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomainNotificationDataResponse
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.entities.notifications.Notification

import retrofit2.HttpException

/**
 * Pages are numbered from 1, and the first load has no key, so it starts here.
 */
private const val DEFAULT_PAGE_INDEX = 1

class NotificationsPagingSource(
    private val service: SiberiaApi,
    private val filter: String,
) : PagingSource<Int, Notification>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Notification> {
        val page = params.key ?: DEFAULT_PAGE_INDEX
        return try {
            val response = service.getNotifications(filter, NotificationsRemoteDataSourceImpl.NETWORK_PAGE_SIZE, page)
            if (response.isSuccessful) {
                val notifications = response.body()!!.data.toDomainNotificationDataResponse()
                // A next key exists only while this page is below the page count. For example,
                // page 3 of 3 gives null, which stops appending.
                val nextKey = if (page < response.body()!!.pagination.pageCount) {
                    page + 1
                } else {
                    null
                }
                // Page 1 has no previous key, so nothing is ever prepended before it.
                val prevKey = if (page == DEFAULT_PAGE_INDEX) null else page - 1
                LoadResult.Page(
                    data = notifications,
                    prevKey = prevKey,
                    nextKey = nextKey,
                )
            } else {
                // A non-success response has its error body parsed as ErrorResponse, and its
                // message becomes the error. A malformed body throws JsonParseException, which is
                // caught below.
                val errResponse = Gson().fromJson(
                    response.errorBody()!!.charStream(),
                    ErrorResponse::class.java,
                )
                LoadResult.Error(
                    Exception(errResponse.data.message),
                )
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: JsonParseException) {
            LoadResult.Error(e)
        } catch (e: NullPointerException) {
            // A missing body or error body fails at !!, and the failure lands here as an Error
            // result.
            LoadResult.Error(e)
        }
    }

    /**
     * The anchor page's own key comes from its neighbours. A prevKey of 2 gives 3, and on page 1,
     * where prevKey is null, a nextKey of 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Notification>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
