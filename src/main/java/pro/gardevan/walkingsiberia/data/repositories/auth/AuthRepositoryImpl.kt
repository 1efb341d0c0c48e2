/*
 * Serves authentication to the domain layer from one app-wide instance that passes each call
 * straight to the remote data source, with no caching or mapping.
 */
package pro.gardevan.walkingsiberia.data.repositories.auth

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam
import pro.gardevan.walkingsiberia.domain.repositories.AuthRepository

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val remoteDataSource: AuthRemoteDataSource
) : AuthRepository {

    /**
     * Returns the data source's flow unchanged, so the request and its error handling run only
     * when a caller collects it.
     */
    override fun auth(authParam: AuthParam): Flow<Result<Auth>> {
        return remoteDataSource.auth(authParam)
    }
}
