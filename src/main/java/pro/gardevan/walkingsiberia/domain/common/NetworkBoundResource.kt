/*
 * Reads the local query once to decide whether to fetch, optionally fetches and saves, then
 * streams the query again wrapped in Result, all on the IO dispatcher.
 */
package pro.gardevan.walkingsiberia.domain.common

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pro.gardevan.walkingsiberia.domain.entities.error.Error

fun <ResultType, RequestType> networkBoundResource(
    query: () -> Flow<ResultType>,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType) -> Unit,
    shouldFetch: (ResultType) -> Boolean = { true }
): Flow<Result<ResultType>> = flow {
    // Null when the query completes empty; the unchecked cast then hands null to shouldFetch.
    val data = query().firstOrNull()
    @Suppress("UNCHECKED_CAST")
    val flow = if (shouldFetch(data as ResultType)) {
        try {
            val fetchResult = fetch()
            // An Error fetch result is never saved; its message tags each cached row.
            if (fetchResult is Error) {
                query().map {
                    Result.Error(
                        fetchResult.message ?: "Неизвестная серверная ошибка",
                        it
                    )
                }
            } else {
                saveFetchResult(fetchResult)
                query().map { Result.Success(it) }
            }
        } catch (e: Exception) {
            // Exception is caught first, so only other throwables become Failure.
            query().map { Result.Error(e.message ?: "", it) }
        } catch (e: Throwable) {
            query().map {
                Result.Failure(
                    e,
                    it
                )
            }
        }
    } else {
        query().map { Result.Success(it) }
    }
    // Exceptions from these query streams reach the outer catch, which only logs them and
    // completes the flow.
    emitAll(flow)
}.catch { e ->
    Log.d("networkBoundResource", "networkBoundResource: $e")
}.flowOn(Dispatchers.IO)
