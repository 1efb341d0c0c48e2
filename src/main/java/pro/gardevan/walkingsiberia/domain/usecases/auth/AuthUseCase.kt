/*
 * Passes the authentication parameters to the injected auth repository and returns its flow of
 * results unchanged, without checking the parameters here.
 */
package pro.gardevan.walkingsiberia.domain.usecases.auth

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.auth.Auth
import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam
import pro.gardevan.walkingsiberia.domain.repositories.AuthRepository

class AuthUseCase @Inject constructor(
    private val repository: AuthRepository
) {
    /**
     * Because it is an operator, callers write useCase(authParam).
     */
    operator fun invoke(authParam: AuthParam): Flow<Result<Auth>> =
        repository.auth(authParam)
}
