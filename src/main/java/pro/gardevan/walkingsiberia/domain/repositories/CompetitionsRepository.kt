/*
 * Declares the domain contract for competitions: fetching one by id, listing all of them, the
 * current user's or another user's competitions, and attaching a team to or detaching it from a
 * competition. No method suspends, and each returns a Flow of Result.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.competitions.CompetitionTeamParam

interface CompetitionsRepository {

    fun getCompetition(id: Int): Flow<Result<Competition>>

    fun getMyCompetitions(): Flow<Result<List<Competition>>>

    fun getCompetitions(): Flow<Result<List<Competition>>>

    fun getUserCompetitions(userId: Int): Flow<Result<List<Competition>>>

    /**
     * Attaching and detaching take the same CompetitionTeamParam type.
     */
    fun attachTeamToCompetition(competitionTeamParam: CompetitionTeamParam): Flow<Result<Success>>

    fun detachTeamFromCompetition(competitionTeamParam: CompetitionTeamParam): Flow<Result<Success>>
}
