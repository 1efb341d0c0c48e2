/*
 * Declares local storage for competitions: two observable lists, one of all competitions and one
 * of the user's own, plus a bulk insert and a separate clear for each list.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

interface CompetitionsLocalDataSource {
    fun getCompetitions(): Flow<List<Competition>>
    fun getMyCompetitions(): Flow<List<Competition>>
    suspend fun addCompetitions(competitions: Array<Competition>)
    suspend fun deleteCompetitions()
    suspend fun deleteMyCompetitions()
}
