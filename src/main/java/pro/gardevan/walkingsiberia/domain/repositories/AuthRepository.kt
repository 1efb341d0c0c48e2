/*
 * Declares the domain contract for authentication: an AuthParam goes in, and a Flow emits the Auth
 * outcome wrapped in Result.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam

interface AuthRepository {

    fun auth(authParam: AuthParam): Flow<Result<Auth>>
}
