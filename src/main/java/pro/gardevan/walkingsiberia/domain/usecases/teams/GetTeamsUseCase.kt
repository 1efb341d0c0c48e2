/*
 * Supplies a paged flow of teams from TeamsRepository for one competition, a search string and an
 * isDisabled flag.
 */
package pro.gardevan.walkingsiberia.domain.usecases.teams

import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.entities.teams.Team
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository

class GetTeamsUseCase @Inject constructor(
    private val repository: TeamsRepository,
) {

    /**
     * Search text is passed as given, with no trimming or empty-string handling.
     */
    operator fun invoke(competitionId: Int, search: String, isDisabled: Boolean): Flow<PagingData<Team>> {
        return repository.getTeams(competitionId = competitionId, search = search, isDisabled = isDisabled)
    }
}
