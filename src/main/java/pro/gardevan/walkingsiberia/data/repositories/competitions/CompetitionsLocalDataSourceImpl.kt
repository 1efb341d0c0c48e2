package pro.gardevan.walkingsiberia.data.repositories.competitions

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pro.gardevan.walkingsiberia.data.db.CompetitionDao
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.mappers.toEntity
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

class CompetitionsLocalDataSourceImpl @Inject constructor(
    private val competitionDao: CompetitionDao
) : CompetitionsLocalDataSource {

    /**
     * Each list the DAO flow emits is converted to domain competitions, so callers never see
     * database entities.
     */
    override fun getCompetitions(): Flow<List<Competition>> =
        competitionDao.getAllCompetitions().map { it.toDomain() }

    override fun getMyCompetitions(): Flow<List<Competition>> =
        competitionDao.getMyCompetitions().map { it.toDomain() }

    /**
     * The mapped entities go to the DAO as one array, so an empty array inserts nothing.
     */
    override suspend fun addCompetitions(competitions: Array<Competition>) =
        competitionDao.insertCompetition(competitions.toEntity())

    /**
     * Calls only the DAO's deleteCompetitions; the user's own list is cleared through
     * deleteMyCompetitions.
     */
    override suspend fun deleteCompetitions() =
        competitionDao.deleteCompetitions()

    override suspend fun deleteMyCompetitions() =
        competitionDao.deleteMyCompetitions()

}
