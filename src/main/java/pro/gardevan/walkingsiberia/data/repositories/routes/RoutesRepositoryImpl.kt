package pro.gardevan.walkingsiberia.data.repositories.routes

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.error.Error
import pro.gardevan.walkingsiberia.domain.entities.routes.ReviewParam
import pro.gardevan.walkingsiberia.domain.entities.routes.Route
import pro.gardevan.walkingsiberia.domain.entities.routes.Routes
import pro.gardevan.walkingsiberia.domain.repositories.RoutesRepository

import retrofit2.HttpException

@Singleton
class RoutesRepositoryImpl @Inject constructor(
    private val remoteDataSource: RoutesRemoteDataSource,
    private val localDataSource: RoutesLocalDataSource
) : RoutesRepository {

    /**
     * Goes straight to the server; nothing about the review is written locally.
     */
    override suspend fun sendReview(review: ReviewParam): Flow<Result<Success>> =
        remoteDataSource.sendReview(review)

    /**
     * Clears only the local copy; the server is not contacted.
     */
    override suspend fun deleteRoutes() {
        localDataSource.deleteRoutes()
    }

    // Fetches from the server, stores the result locally and emits the local data
    // wrapped in the outcome of the fetch
    override fun getRoutes(cityId: Int): Flow<Result<List<Route>>> = flow {
        // The local query supplies every emitted route; the fetch outcome only decides whether
        // each one is tagged Success or Error.
        val query = localDataSource.getRoutes()
        val resultFlow: Flow<Result<List<Route>>> = try {
            val fetchResult = remoteDataSource.getRoutes(cityId)
            if (fetchResult is Error) {
                // A null server message falls back to fixed text, so this Error never carries a
                // null message.
                query.map { Result.Error(fetchResult.message ?: "Неизвестная серверная ошибка", it) }
            } else {
                // Saved before emitAll starts collecting the local query, so that collection runs
                // after the write.
                localDataSource.deleteRoutes()
                localDataSource.addRoutes((fetchResult as Routes).routesList.toTypedArray())
                query.map { Result.Success(it) }
            }
        } catch (e: HttpException) {
            query.map { Result.Error(e.message(), it) }
        } catch (e: Exception) {
            query.map { Result.Error(e.message ?: "", it) }
        }
        emitAll(resultFlow)
    }.catch {
        emit(Result.Error(it.message ?: "Неизвестная локальная ошибка"))
    }.flowOn(Dispatchers.IO)

    /**
     * Same steps as getRoutes, with the per-route wrapping done by the RouteById flow classes.
     */
    override fun getRouteById(id: Int): Flow<Result<Route>> = flow {
            val query = localDataSource.getRouteById(id)
            val resultFlow: Flow<Result<Route>> = try {
                val fetchResult = remoteDataSource.getRouteById(id)
                if (fetchResult is Error) {
                    RouteByIdErrorFlow(query, fetchResult)
                } else {
                    localDataSource.updateRoute(fetchResult as Route)
                    RouteByIdSuccessFlow(query)
                }
            } catch (e: HttpException) {
                RouteByIdHttpFlow(query, e)
            } catch (e: Exception) {
                RouteByIdExceptionFlow(query, e)
            }
            emitAll(resultFlow)
    }.catch {
        emit(Result.Error(it.message ?: "Неизвестная локальная ошибка"))
    }.flowOn(Dispatchers.IO)

    /**
     * The local route is overwritten only when the server answers with a non-Error result.
     */
    override fun toggleLike(id: Int): Flow<Result<Route>> = flow {
        val query = localDataSource.getRouteById(id)
        val resultFlow: Flow<Result<Route>> = try {
            val fetchResult = remoteDataSource.toggleLike(id)
            if (fetchResult is Error) {
                query.map { Result.Error(fetchResult.message ?: "Неизвестная серверная ошибка", it) }
            } else {
                localDataSource.toggleLike(id)
                localDataSource.updateCountLikes(id)
                query.map { Result.Success(it) }
            }
        } catch (e: HttpException) {
            query.map { Result.Error(e.message(), it) }
        } catch (e: Exception) {
            query.map { Result.Error(e.message ?: "", it) }
        }
        emitAll(resultFlow)
    }.catch {
        emit(Result.Error(it.message ?: "Неизвестная локальная ошибка"))
    }.flowOn(Dispatchers.IO)

}
