/*
 * Exposes a paged stream of a team's users from TeamsRepository for consumption through Paging.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class GetTeamUsersUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Not suspend, so the PagingData flow can be obtained outside a coroutine, and isDisabled is
     * passed through uninterpreted.
     */
    operator fun invoke(teamId: Int, isDisabled: Boolean): Flow<PagingData<User>> {
        return repository.getTeamUsers(teamId, isDisabled)
    }
}
