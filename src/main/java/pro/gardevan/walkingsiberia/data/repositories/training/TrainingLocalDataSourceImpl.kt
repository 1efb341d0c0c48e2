/*
 * Backs TrainingLocalDataSource with CoachDao, mapping domain Coach objects to database entities
 * on write and back to domain objects on read.
 */
package pro.gardevan.walkingsiberia.data.repositories.training

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pro.gardevan.walkingsiberia.data.db.CoachDao
import pro.gardevan.walkingsiberia.data.mappers.toDomainCoachEntity
import pro.gardevan.walkingsiberia.data.mappers.toEntity
import pro.gardevan.walkingsiberia.domain.entities.training.Coach

class TrainingLocalDataSourceImpl @Inject constructor(
    private val coachDao: CoachDao,
) : TrainingLocalDataSource {
    override suspend fun addCoaches(coaches: Array<Coach>) {
        // The DAO takes the mapped array as it is.
        coachDao.insertCoach(coaches.toEntity())
    }

    /**
     * Each list the DAO emits is mapped to domain coaches, so collectors get a fresh list with
     * every emission.
     */
    override fun getCoaches(): Flow<List<Coach>> =
        coachDao.getCoaches().map { it.toDomainCoachEntity() }

    override suspend fun deleteCoaches() {
        coachDao.deleteCoaches()
    }
}
