package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.common.networkBoundResource
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.competitions.CompetitionTeamParam
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competitions
import pro.gardevan.walkingsiberia.domain.repositories.CompetitionsRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every caller shares one pair of remote and local data sources.
 */
@Singleton
class CompetitionsRepositoryImpl @Inject constructor(
    private val remoteDataSource: CompetitionsRemoteDataSource,
    private val localDataSource: CompetitionsLocalDataSource
) : CompetitionsRepository {

    /**
     * Read straight from the remote source; a single competition is never saved locally.
     */
    override fun getCompetition(id: Int): Flow<Result<Competition>> = remoteDataSource.getCompetition(id)

    /**
     * Lists go through networkBoundResource, which is given a remote fetch, a local save and a
     * local read. flowOn runs that upstream work on the IO dispatcher, whatever dispatcher
     * collects.
     */
    override fun getMyCompetitions(): Flow<Result<List<Competition>>> =
        networkBoundResource(
            fetch = { remoteDataSource.getMyCompetitions() },
            saveFetchResult = { localDataSource.addCompetitions((it as Competitions).competitionsList.toTypedArray()) },
            query = { localDataSource.getMyCompetitions() }
        ).flowOn(Dispatchers.IO)

    override fun attachTeamToCompetition(competitionTeamParam: CompetitionTeamParam): Flow<Result<Success>> =
        remoteDataSource.attachTeamToCompetition(competitionTeamParam)

    override fun detachTeamFromCompetition(competitionTeamParam: CompetitionTeamParam): Flow<Result<Success>> =
        remoteDataSource.detachTeamFromCompetition(competitionTeamParam)

    override fun getUserCompetitions(userId: Int): Flow<Result<List<Competition>>> =
        remoteDataSource.getUserCompetitions(userId)

    /**
     * Same path as getMyCompetitions, but saved to and read from the all-competitions store.
     */
    override fun getCompetitions(): Flow<Result<List<Competition>>> =
        networkBoundResource(
            fetch = { remoteDataSource.getCompetitions() },
            saveFetchResult = { localDataSource.addCompetitions((it as Competitions).competitionsList.toTypedArray()) },
            query = { localDataSource.getCompetitions() }
        ).flowOn(Dispatchers.IO)
}
