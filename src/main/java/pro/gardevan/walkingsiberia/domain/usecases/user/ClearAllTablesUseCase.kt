/*
 * Clears all stored tables through the user repository, running that call on the IO dispatcher
 * rather than on the caller's thread.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository

class ClearAllTablesUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    suspend operator fun invoke() {
        // Because withContext suspends until its block completes, invoke returns only after
        // clearAllTables has finished.
        withContext(Dispatchers.IO) {
            repository.clearAllTables()
        }
    }
}
