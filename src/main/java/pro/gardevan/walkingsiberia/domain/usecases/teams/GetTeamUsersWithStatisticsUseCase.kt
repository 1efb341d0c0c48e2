/*
 * Provides a paged stream of users for a team and a competition, delegating entirely to
 * TeamsRepository.getTeamUsersWithStatistics.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class GetTeamUsersWithStatisticsUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Arguments are forwarded by name, so reordering the parameters here cannot silently swap the
     * two ids.
     */
    operator fun invoke(
        teamId: Int,
        competitionId: Int,
        isDisabled: Boolean,
    ): Flow<PagingData<User>> {
        return repository.getTeamUsersWithStatistics(
            teamId = teamId,
            competitionId = competitionId,
            isDisabled = isDisabled
        )
    }
}
