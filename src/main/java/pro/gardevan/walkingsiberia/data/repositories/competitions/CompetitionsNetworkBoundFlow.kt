package pro.gardevan.walkingsiberia.data.repositories.competitions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competitions
import pro.gardevan.walkingsiberia.domain.entities.error.Error

class CompetitionsNetworkBoundFlow(private val repository: CompetitionsRepositoryImpl) {
  suspend operator fun invoke(collector: FlowCollector<Result<List<Competition>>>) {
    // The cached value is read once before fetching; it is not used further
    repository.localDataSource.getMyCompetitions().firstOrNull()
    val flow = try {
      when (val result = repository.remoteDataSource.getMyCompetitions()) {
        is Error -> repository.localDataSource.getMyCompetitions().map { Result.Error(result.message ?: "", it) }
        else -> {
          // Clearing the joined ones first leaves the user's cached competitions exactly the remote
          // list, and the others cached; if this or the insert throws, a catch below emits whatever
          // the cache then holds.
          repository.localDataSource.deleteMyCompetitions()
          repository.localDataSource.addCompetitions((result as Competitions).competitionsList.toTypedArray())
          SuccessFlow(repository.localDataSource.getMyCompetitions())
        }
      }
    } catch (e: Exception) {
      repository.localDataSource.getMyCompetitions().map { Result.Error(e.message ?: "", it) }
    } catch (throwable: Throwable) {
      // Reached only for throwables that are not Exceptions, since Exception is caught first;
      // these become Failure rather than Error.
      ThrowableFailureFlow(repository.localDataSource.getMyCompetitions(), throwable)
    }
    collector.emitAll(flow)
  }
}
