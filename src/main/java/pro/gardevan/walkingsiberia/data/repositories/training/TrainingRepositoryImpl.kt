/*
 * Provides a city's coach list as a flow that fetches from the remote source, refreshes the local
 * cache when the fetch succeeds, and then streams the cached coaches with a success, error or
 * failure status. Either way the emitted list comes from the local source, so it shows stored data
 * even when the fetch fails. Exceptions escaping the builder are logged and end the flow without
 * emitting, and all upstream work runs on the IO dispatcher.
 */
package pro.gardevan.walkingsiberia.data.repositories.training

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.training.Coach
import pro.gardevan.walkingsiberia.domain.entities.training.Coaches
import pro.gardevan.walkingsiberia.domain.repositories.TrainingRepository
import pro.gardevan.walkingsiberia.domain.entities.error.Error as ServerError

@Singleton
class TrainingRepositoryImpl @Inject constructor(
    private val remoteDataSource: TrainingRemoteDataSource,
    private val localDataSource: TrainingLocalDataSource,
) : TrainingRepository {
    override fun getCoaches(cityId: Int): Flow<Result<List<Coach>>> = flow<Result<List<Coach>>> {
        localDataSource.getCoaches().firstOrNull()
        val flow: Flow<Result<List<Coach>>> = try {
            val fetchResult = remoteDataSource.getTrainers(cityId)
            if (fetchResult is ServerError) {
                // Server-side error: emit the cached coaches along with the error message
                val message = fetchResult.message ?: "Неизвестная серверная ошибка"
                // Every later cache emission is tagged with this same message, so callers keep
                // getting stored coaches alongside the error.
                localDataSource.getCoaches().map { Result.Error(message, it) }
            } else {
                // Clearing before inserting stops coaches absent from the new response from
                // lingering in the cache.
                localDataSource.deleteCoaches()
                // Any non-error result is cast to Coaches, so an unexpected type throws
                // ClassCastException and lands in the Exception branch below.
                localDataSource.addCoaches((fetchResult as Coaches).coachesList.toTypedArray())
                localDataSource.getCoaches().map { Result.Success(it) }
            }
        } catch (e: Exception) {
            // An exception without a message produces an error with an empty string.
            localDataSource.getCoaches().map { Result.Error(e.message ?: "", it) }
        } catch (throwable: Throwable) {
            // Throwables that are not Exceptions are passed through as Failure, keeping the
            // original throwable.
            localDataSource.getCoaches().map { Result.Failure(throwable, it) }
        }
        // emitAll runs outside the try, so a downstream abort is not caught as a fetch failure. It
        // keeps collecting the local flow, so later cache changes re-emit with the same status.
        emitAll(flow)
    }.catch { throwable ->
        Log.d(
            "networkBoundResource",
            "networkBoundResource: $throwable"
        )
    }.flowOn(Dispatchers.IO)

}
