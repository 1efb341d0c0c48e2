/*
 * Declares how a walk is sent to the server, returning the outcome as a Flow of Result values.
 */
package pro.gardevan.walkingsiberia.data.repositories.walk

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam

interface WalkRemoteDataSource {

    suspend fun sendWalk(walkParam: WalkParam): Flow<Result<Success>>
}
