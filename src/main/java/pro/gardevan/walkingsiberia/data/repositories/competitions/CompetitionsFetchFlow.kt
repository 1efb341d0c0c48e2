package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competitions
import pro.gardevan.walkingsiberia.domain.entities.error.Error

class CompetitionsFetchFlow(private val repository: CompetitionsRepositoryImpl) {

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(collector: FlowCollector<Result<List<Competition>>>) {
        val oldData = repository.localDataSource.getCompetitions().firstOrNull()
        val loadedFlow = try {
            // Every branch reads the local store, so callers always receive cached data; the
            // remote result only picks the wrapper.
            when (val response = repository.remoteDataSource.getCompetitions()) {
                is Error -> CompetitionsErrorFlow(repository.localDataSource.getCompetitions(), response)
                else -> {
                    // Delete before adding so the cache holds only the freshly fetched list, not
                    // old rows mixed with new.
                    repository.localDataSource.deleteCompetitions()
                    repository.localDataSource.addCompetitions(
                        (response as Competitions).competitionsList.toTypedArray()
                    )
                    CompetitionsLocalFlow(repository.localDataSource.getCompetitions())
                }
            }
        } catch (exception: Exception) {
            // Exception is caught first, so the Throwable branch below only sees non-Exception
            // throwables.
            CompetitionsExceptionFlow(repository.localDataSource.getCompetitions(), exception)
        } catch (throwable: Throwable) {
            ThrowableFailureFlow(repository.localDataSource.getCompetitions(), throwable)
        }
        collector.emitAll(loadedFlow)
    }
}
