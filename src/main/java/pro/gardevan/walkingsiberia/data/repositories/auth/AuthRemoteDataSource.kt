/*
 * Declares the contract for the remote authentication source: one call that turns sign-in
 * parameters into a stream of results.
 */
package pro.gardevan.walkingsiberia.data.repositories.auth

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam

interface AuthRemoteDataSource {

    fun auth(authParam: AuthParam): Flow<Result<Auth>>

}
