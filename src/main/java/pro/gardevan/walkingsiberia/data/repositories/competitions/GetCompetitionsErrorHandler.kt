/*
 * Logs a caught error together with a fresh remote competitions fetch, and nothing is emitted to
 * the given collector.
 */
package pro.gardevan.walkingsiberia.data.repositories.competitions

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.competitions.Competition

class GetCompetitionsErrorHandler(
    private val repository: CompetitionsRepositoryImpl
) {
    suspend operator fun invoke(flow: FlowCollector<Result<List<Competition>>>,
                                e: Throwable) {
        // The remote call runs on every invocation only to build the log text, and anything it
        // throws propagates out of invoke.
        Log.d("networkBoundResource", "networkBoundResource: $e ---- ${repository.remoteDataSource.getCompetitions()}")
    }
}
