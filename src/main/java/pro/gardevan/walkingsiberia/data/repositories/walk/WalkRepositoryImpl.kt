/*
 * Singleton repository that hands each walk submission straight to the injected
 * WalkRemoteDataSource and returns its Flow as is, adding no caching, mapping or error handling.
 */
package pro.gardevan.walkingsiberia.data.repositories.walk

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam
import pro.gardevan.walkingsiberia.domain.repositories.WalkRepository

@Singleton
class WalkRepositoryImpl @Inject constructor(
    private val remoteDataSource: WalkRemoteDataSource,
) : WalkRepository {
    override suspend fun sendWalk(walkParam: WalkParam): Flow<Result<Success>> {
        return remoteDataSource.sendWalk(walkParam)
    }
}
