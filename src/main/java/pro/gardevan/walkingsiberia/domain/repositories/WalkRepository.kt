/*
 * Declares the domain contract for submitting a walk as a WalkParam, through a suspending call
 * that returns a Flow of Result<Success>.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.walk.WalkParam

interface WalkRepository {

    suspend fun sendWalk(walkParam: WalkParam): Flow<Result<Success>>
}
