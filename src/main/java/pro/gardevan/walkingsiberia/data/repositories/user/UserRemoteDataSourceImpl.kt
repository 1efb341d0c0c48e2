/*
 * Loads and updates the current user's profile, pages through other users, and sends notification
 * tokens and avatar uploads or deletions to the injected SiberiaApi. getUser and updateUser
 * suspend and return domain values directly, so their exceptions reach the caller. The token,
 * upload and delete methods instead return cold flows that each emit one Result: Success mapped
 * from the body, Error with the server's message or a fallback, or Failure for anything thrown.
 * getUsers leaves loading to a Pager that builds UsersPagingSource instances on demand.
 */
package pro.gardevan.walkingsiberia.data.repositories.user

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toRequest
import pro.gardevan.walkingsiberia.data.models.ErrorResponse
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.notifications.NotificationTokenParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User

class UserRemoteDataSourceImpl @Inject constructor(
    private val service: SiberiaApi
) : UserRemoteDataSource {

    override suspend fun getUser(): User {
        return withContext(Dispatchers.IO) {
           // The profile call and mapping run on the IO dispatcher; any network or mapping
           // exception propagates out of getUser.
           service.getProfile().data.toDomain()
        }
    }

    /**
     * With placeholders disabled, the collected list only grows as pages of NETWORK_PAGE_SIZE (5)
     * arrive. filter and search are captured in every source the factory creates, so new criteria
     * need a new call.
     */
    override fun getUsers(filter: String, search: String): Flow<PagingData<User>>  {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { UsersPagingSource(service, filter, search) }
        ).flow
    }

    override suspend fun sendNotificationToken(notificationTokenParam: NotificationTokenParam): Flow<Result<Success>> {
        // Nothing is sent until the flow is collected, and each collection repeats the request.
        // flowOn moves the request and the parsing onto IO, and catch turns any exception above
        // it, including a failing !! or Gson parse, into Result.Failure.
        return flow {
            val response = service.sendNotificationToken(notificationTokenParam.toRequest())

            if (response.isSuccessful) {
                val result = Result.Success(
                    response.body()!!.toDomain()
                )
                emit(result)
            } else {
                // The raw error body is parsed as ErrorResponse so that its data.message can be
                // surfaced.
                val errorBody =
                    Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java
                    )
                // A null server message is replaced by fixed fallback text, so Error always
                // carries a non-null string.
                emit(
                    Result.Error(
                        errorBody.data.message
                    ?: "Неизвестная серверная ошибка")
                )
            }

        }.catch { cause: Throwable ->
            emit(
                Result.Failure(
                    cause
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateUser(user: User): StoredType {
        // This runs on Default rather than IO. Unlike the flow-based methods, exceptions are not
        // caught here and reach the caller.
        return withContext(Dispatchers.Default) {
            val response = service.updateProfile(user.toRequest())


            // Both branches yield a StoredType: success maps the body's data, and failure maps the
            // parsed error body's data. The caller can therefore get an error result as a normal
            // return value.
            if (response.isSuccessful) {
                Log.d("UserRemoteDataSource", "updateUser: ${response.body()!!}")
                response.body()!!.data.toDomain()
            } else {
                val errorBody =
                    Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java
                    )
                Log.d("UserRemoteDataSource", "updateUser: $errorBody")
                errorBody.data.toDomain()
            }


        }
    }

    override suspend fun uploadPhoto(file: File): Flow<Result<Success>> {
        return flow {

            // The file is streamed as-is and labelled image/jpg regardless of its actual content.
            val reqFile = file.asRequestBody("image/jpg".toMediaTypeOrNull())
            // The server receives the part under the form field avatarFile, with the local file
            // name as its filename.
            val imgUpload = MultipartBody.Part.createFormData(
                "avatarFile",
                file.name,
                reqFile
            )


        val response = service.uploadPhoto(imgUpload)

            if (response.isSuccessful) {

                val result = Result.Success(
                    response.body()!!.toDomain()
                )
                emit(result)
            } else {
                val errorBody =
                    Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java
                    )
                emit(
                    Result.Error(
                        errorBody.data.message
                            ?: "Неизвестная серверная ошибка")
                )
            }

        }.catch { cause: Throwable ->
            emit(
                Result.Failure(
                    cause
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun deletePhoto():  Flow<Result<Success>> {
        return flow {

            val response = service.deletePhoto()

            if (response.isSuccessful) {

                val result = Result.Success(
                    response.body()!!.toDomain()
                )
                emit(result)
            } else {
                val errorBody =
                    Gson().fromJson(
                        response.errorBody()!!.charStream(),
                        ErrorResponse::class.java
                    )
                emit(
                    Result.Error(
                        errorBody.data.message
                            ?: "Неизвестная серверная ошибка")
                )
            }

        }.catch { cause: Throwable ->
            emit(
                Result.Failure(
                    cause
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        /**
         * Page size requested by the Pager in getUsers.
         */
        const val NETWORK_PAGE_SIZE = 5
    }
}
