package pro.gardevan.walkingsiberia.data.repositories.experts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.experts.Expert
import pro.gardevan.walkingsiberia.domain.entities.experts.Experts

@Suppress("TooGenericExceptionCaught")
internal suspend fun FlowCollector<Result<List<Expert>>>.emitNetworkBoundExperts(
    repository: ExpertsRepositoryImpl
) {
    repository.localDataSource.getExperts().firstOrNull()

    // Only loading and caching are guarded; failures while emitting propagate
    val flow: Flow<Result<List<Expert>>> = try {
        when (val result = repository.remoteDataSource.getExperts()) {
            is Error -> ResponseErrorFlow(
                repository.localDataSource.getExperts(),
                result
            )
            else -> {
                // The cache is cleared before inserting, so experts missing from the remote list
                // are dropped.
                repository.localDataSource.deleteExperts()
                // Any non-Error result is cast to Experts; another type throws ClassCastException,
                // which is caught below.
                repository.localDataSource.addExperts((result as Experts).expertsList.toTypedArray())
                ExpertsLocalFlow(repository.localDataSource.getExperts())
            }
        }
    } catch (e: Exception) {
        // Exception is caught before Throwable, so only non-Exception throwables reach
        // FailureResultFlow.
        ExceptionFlow(repository.localDataSource.getExperts(), e)
    } catch (throwable: Throwable) {
        FailureResultFlow(repository.localDataSource.getExperts(), throwable)
    }
    emitAll(flow)
}
