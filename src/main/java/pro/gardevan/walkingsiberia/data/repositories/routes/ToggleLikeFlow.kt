/*
 * Toggles a route's like on the server, then chooses which flow of the cached route to forward to
 * the collector. A non-Error response toggles the like locally and updates the like count before
 * wrapping the cached route as success. An Error response, or anything thrown during these steps,
 * wraps the same cached route with that failure instead. Reads use `id`, while the remote and
 * local toggles use their own ids.
 */
package pro.gardevan.walkingsiberia.data.repositories.routes

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.routes.Route

internal class ToggleLikeFlow(
    private val repository: RoutesRepositoryImpl,
    private val id: Int,
    private val remoteId: Int,
    private val localId: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Route?>>) {
        // The cached route is read first, but its value is not used.
        repository.localDataSource.getRouteById(id).firstOrNull()
        val result: Flow<Result<Route?>> = try {
            val response = repository.remoteDataSource.toggleLike(remoteId)
            if (response is Error) {
                ToggleLikeFetchResultFlow(repository.localDataSource.getRouteById(id), response)
            } else {
                repository.localDataSource.toggleLike(localId)
                Log.d("toggleLike", "toggleLike: -------")
                repository.localDataSource.updateCountLikes(localId)
                ToggleLikeSuccessFlow(repository.localDataSource.getRouteById(id))
            }
        } catch (e: Exception) {
            ToggleLikeExceptionFlow(upstream = repository.localDataSource.getRouteById(id), e = e)
        } catch (t: Throwable) {
            ToggleLikeThrowableFlow(
                upstream = repository.localDataSource.getRouteById(id),
                throwable = t,
            )
        }
        // Emission happens after the try block, so failures raised while collecting the chosen
        // flow are not caught by it.
        collector.emitAll(result)
    }
}
