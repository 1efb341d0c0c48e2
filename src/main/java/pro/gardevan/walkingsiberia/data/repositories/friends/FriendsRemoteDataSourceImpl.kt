/*
 * Serves friend data from the remote API in two shapes. The list calls build a Paging 3 Pager
 * whose factory creates a paging source over the injected service with the caller's filters, and
 * they return that pager's flow of pages. Each other call wraps one service request in a cold flow
 * that emits one Result. That Result is Success with the mapped body on a successful HTTP
 * response, Error with the server's message parsed from the error body otherwise, or Failure for
 * an exception thrown on the way. No request is made until a caller collects the returned flow.
 */
package pro.gardevan.walkingsiberia.data.repositories.friends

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
import pro.gardevan.walkingsiberia.data.mappers.toRequest
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.friends.AddFriendParam
import pro.gardevan.walkingsiberia.domain.entities.friends.Contact
import pro.gardevan.walkingsiberia.domain.entities.friends.DeleteFriendParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class FriendsRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : FriendsRemoteDataSource {

    override fun getStatisticsFriends(
        filter: String,
        search: String
    ): Flow<PagingData<User>> {
        // The factory runs again on every invalidation, so each refresh gets a new
        // StatisticsFriendsPagingSource with the same filter and search; other filters need a new
        // call.
        val pager = Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { StatisticsFriendsPagingSource(service, filter, search) }
        )
        return pager.flow
    }

    override fun getTeamFriends(
        competitionId: Int,
        isDisabled: Boolean,
        search: String
    ): Flow<PagingData<User>> {
        // Same pattern as the statistics list, with competitionId and isDisabled fixed for the
        // pager's lifetime.
        val pager = Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = {
                TeamFriendsPagingSource(service, competitionId, isDisabled, search)
            }
        )
        return pager.flow
    }

    override suspend fun getFriendById(friendId: Int): Flow<Result<User>> {
        // flowOn(Dispatchers.IO) below moves the request, the JSON parsing and the catch handler
        // off the collector's dispatcher.
        return flow {
            val response = service.getFriendById(friendId)
            response
                .takeIf { it.isSuccessful }
                ?.let {
                    // A successful response with a null body throws here, and the catch below
                    // turns that into Result.Failure rather than Error.
                    emit(Result.Success(it.body()!!.data.toDomain()))
                }
                ?: run {
                    // A missing error body or malformed JSON throws and also ends as Failure; a
                    // parsed ErrorResponse with a null message falls back to the fixed text.
                    val error = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java
                    ).data.message ?: "Неизвестная серверная ошибка"
                    emit(Result.Error(error))
                }
        }.catch {
            // Only upstream exceptions from the request, mapping or parsing are caught; an
            // exception thrown by the collector passes through unconverted.
            emit(Result.Failure(it))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun addFriend(addParam: AddFriendParam): Flow<Result<Success>> {
        return flow {
            val response = service.addFriend(addParam.toRequest())
            response
                .takeIf { it.isSuccessful }
                ?.let {
                    // The whole body is mapped here, not its data field as in getFriendById.
                    emit(Result.Success(it.body()!!.toDomain()))
                }
                ?: run {
                    val error = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java
                    ).data.message ?: "Неизвестная серверная ошибка"
                    emit(Result.Error(error))
                }
        }.catch {
            emit(Result.Failure(it))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun deleteFriend(deleteParam: DeleteFriendParam): Flow<Result<Success>> {
        return flow {
            val response = service.deleteFriend(deleteParam.toRequest())
            response
                .takeIf { it.isSuccessful }
                ?.let {
                    emit(Result.Success(it.body()!!.toDomain()))
                }
                ?: run {
                    val error = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java
                    ).data.message ?: "Неизвестная серверная ошибка"
                    emit(Result.Error(error))
                }
        }.catch {
            emit(Result.Failure(it))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun syncContacts(contacts: List<Contact>): Flow<Result<Success>> {
        return flow {
            // The whole list goes out in one request, even when it is empty.
            val response = service.syncContacts(contacts.toRequest())
            response
                .takeIf { it.isSuccessful }
                ?.let {
                    emit(Result.Success(it.body()!!.toDomain()))
                }
                ?: run {
                    val error = Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java
                    ).data.message ?: "Неизвестная серверная ошибка"
                    emit(Result.Error(error))
                }
        }.catch {
            emit(Result.Failure(it))
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * With PagingConfig's default initialLoadSize of three pages, the first load asks for 15
         * items and later loads ask for 5.
         */
        const val NETWORK_PAGE_SIZE = 5
    }
}
