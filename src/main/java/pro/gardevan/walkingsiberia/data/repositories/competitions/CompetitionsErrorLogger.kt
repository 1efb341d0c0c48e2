package pro.gardevan.walkingsiberia.data.repositories.competitions

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

/**
 * Error handler for the competitions resource: logs the error together with
 * the result of a fresh remote request.
 */
class CompetitionsErrorLogger(val repository: CompetitionsRepositoryImpl) :
    suspend (FlowCollector<Result<List<Competition>>>, Throwable) -> Unit {
    /**
     * Nothing is emitted to collector. Building the message calls getMyCompetitions, a suspending remote
     * request, so if that request throws, the exception leaves this handler.
     */
    override suspend fun invoke(collector: FlowCollector<Result<List<Competition>>>, e: Throwable) {
        Log.d(
            "networkBoundResource",
            "networkBoundResource: $e ---- ${repository.remoteDataSource.getMyCompetitions()}"
        )
    }

}
