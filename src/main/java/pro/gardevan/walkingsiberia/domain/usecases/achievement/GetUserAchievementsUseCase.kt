/*
 * Hands a user id straight to the injected achievement repository and returns its flow of results
 * unchanged, adding no logic of its own.
 */
package pro.gardevan.walkingsiberia.domain.usecases.achievement

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.achievement.Achievement
import pro.gardevan.walkingsiberia.domain.repositories.AchievementRepository

class GetUserAchievementsUseCase @Inject constructor(
    private val repository: AchievementRepository
) {
    /**
     * Because it is an operator, callers write useCase(userId).
     */
    operator fun invoke(userId: Int): Flow<Result<List<Achievement>>> = repository.getUserAchievements(userId)
}
