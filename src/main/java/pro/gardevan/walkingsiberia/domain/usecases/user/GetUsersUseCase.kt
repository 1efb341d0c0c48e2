/*
 * Passes the filter and search strings to the user repository's getUsers and returns its result
 * directly.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user

import javax.inject.Inject
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository

class GetUsersUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    /**
     * Both strings are passed by name and without checks, so empty values reach the repository as
     * given.
     */
    operator fun invoke(
        filter: String,
        search: String,
    ) = repository.getUsers(
        filter = filter,
        search = search,
    )
}
