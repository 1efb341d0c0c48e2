/*
 * Declares the domain contract for loading one user's achievements by user id, delivered as a Flow
 * of Result-wrapped lists.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.achievement.Achievement

interface AchievementRepository {

    fun getUserAchievements(userId: Int): Flow<Result<List<Achievement>>>
}
