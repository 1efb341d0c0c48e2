/*
 * Contract for loading a user's achievements remotely as a Flow of Result values: Success, Error
 * or Failure.
 */
package pro.gardevan.walkingsiberia.data.repositories.achievement

import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.achievement.Achievement

interface AchievementRemoteDataSource {
    fun getUserAchievements(userId: Int): Flow<Result<List<Achievement>>>
}
