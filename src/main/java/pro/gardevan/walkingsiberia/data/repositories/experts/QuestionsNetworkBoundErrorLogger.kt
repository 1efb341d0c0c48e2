/*
 * Logs a throwable at debug level under the networkBoundResource tag, together with the result of
 * a new remote questions request for expertId.
 */
package pro.gardevan.walkingsiberia.data.repositories.experts

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

class QuestionsNetworkBoundErrorLogger(
    private val repository: ExpertsRepositoryImpl,
    private val expertId: Int,
    ) {

    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        Log.d(
            "networkBoundResource",
            "networkBoundResource: $e ---- ${repository.remoteDataSource.getQuestions(expertId)}"
        )
    }
}
