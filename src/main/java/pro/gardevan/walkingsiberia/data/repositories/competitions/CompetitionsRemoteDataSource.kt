/*
 * Declares the network side for competitions. The two list fetches suspend and return a
 * StoredType. Attaching or detaching a team, fetching a user's list and looking up one competition
 * each return a flow of Result.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.StoredType
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.competitions.CompetitionTeamParam

interface CompetitionsRemoteDataSource {
    suspend fun getCompetitions(): StoredType
    suspend fun getMyCompetitions(): StoredType
    fun attachTeamToCompetition(competitionTeamParam: CompetitionTeamParam): Flow<Result<Success>>
    fun detachTeamFromCompetition(competitionTeamParam: CompetitionTeamParam): Flow<Result<Success>>
    /**
     * Unlike getMyCompetitions, this call names the user explicitly by id.
     */
    fun getUserCompetitions(userId: Int) : Flow<Result<List<Competition>>>
    fun getCompetition(id: Int) : Flow<Result<Competition>>
}
