package pro.gardevan.walkingsiberia.data.repositories.notifications

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.notifications.Notification
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationCount

class NotificationsRemoteDataSourceImpl @Inject constructor(
  private val service: SiberiaApi,
) : NotificationsRemoteDataSource {

  override fun getNotifications(filter: String): Flow<PagingData<Notification>> {
    // The factory builds a new NotificationsPagingSource whenever the pager needs one, such as
    // after invalidation, and gives each one the same filter; with placeholders off, the list
    // holds only loaded items.
    return Pager(
      config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
      pagingSourceFactory = { NotificationsPagingSource(service, filter) },
    ).flow
  }

  override suspend fun viewNotification(notificationId: Int): Flow<Result<Success>> {
    // Nothing is requested when this method is called; each collection of the flow makes its own
    // call.
    return flow {
      val response = service.viewNotification(notificationId)

      if (response.isSuccessful) {
        // A null body throws here, and catch below emits that exception as Result.Failure.
        val data = response.body()!!.toDomain()
        emit(Result.Success(data))
      } else {
        // A missing or unparseable error body also throws, so it ends up as Result.Failure, not
        // Result.Error.
        val errorResponse =
          Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java)
        // When the server sends no message, this fixed fallback text is used.
        val errorMessage = errorResponse.data.message ?: "Неизвестная серверная ошибка"
        emit(Result.Error(errorMessage))
      }
    }.catch { exception ->
      emit(Result.Failure(exception))
    }.flowOn(Dispatchers.IO)
  }

  /**
   * This uses the same request, mapping and error handling as viewNotification, applied to hiding
   * one notification.
   */
  override suspend fun hideNotification(notificationId: Int): Flow<Result<Success>> {
    return flow {
      val response = service.hideNotification(notificationId)

      if (response.isSuccessful) {
        val data = response.body()!!.toDomain()
        emit(Result.Success(data))
      } else {
        val errorResponse =
          Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java)
        val errorMessage = errorResponse.data.message ?: "Неизвестная серверная ошибка"
        emit(Result.Error(errorMessage))
      }
    }.catch { exception ->
      emit(Result.Failure(exception))
    }.flowOn(Dispatchers.IO)
  }

  /**
   * The same pattern applies to hiding every notification, so no id is needed.
   */
  override suspend fun hideAllNotifications(): Flow<Result<Success>> {
    return flow {
      val response = service.hideAllNotification()

      if (response.isSuccessful) {
        val data = response.body()!!.toDomain()
        emit(Result.Success(data))
      } else {
        val errorResponse =
          Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java)
        val errorMessage = errorResponse.data.message ?: "Неизвестная серверная ошибка"
        emit(Result.Error(errorMessage))
      }
    }.catch { exception ->
      emit(Result.Failure(exception))
    }.flowOn(Dispatchers.IO)
  }

  /**
   * The same pattern applies here, except that success carries a NotificationCount rather than
   * Success.
   */
  override suspend fun getNotificationsCount(): Flow<Result<NotificationCount>> {
    return flow {
      val response = service.getNotificationsCount()

      if (response.isSuccessful) {
        val data = response.body()!!.toDomain()
        emit(Result.Success(data))
      } else {
        val errorResponse =
          Gson().fromJson(response.errorBody()!!.charStream(), ErrorResponse::class.java)
        val errorMessage = errorResponse.data.message ?: "Неизвестная серверная ошибка"
        emit(Result.Error(errorMessage))
      }
    }.catch { exception ->
      emit(Result.Failure(exception))
    }.flowOn(Dispatchers.IO)
  }

  companion object {
    /**
     * These are items per page. NotificationsPagingSource asks for one page per load, the first
     * load included.
     */
    const val NETWORK_PAGE_SIZE = 5
  }
}
