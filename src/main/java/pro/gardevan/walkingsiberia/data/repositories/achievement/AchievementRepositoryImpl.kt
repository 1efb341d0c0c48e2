/*
 * Implements the domain AchievementRepository by handing each request straight to the injected
 * remote data source, with no caching or mapping. It is marked Singleton, so one instance is
 * shared.
 */
package pro.gardevan.walkingsiberia.data.repositories.achievement

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.achievement.Achievement
import pro.gardevan.walkingsiberia.domain.repositories.AchievementRepository

@Singleton
class AchievementRepositoryImpl @Inject constructor(
    private val remoteDataSource: AchievementRemoteDataSource
) : AchievementRepository {

    override fun getUserAchievements(userId: Int): Flow<Result<List<Achievement>>> =
        remoteDataSource.getUserAchievements(userId)
}
