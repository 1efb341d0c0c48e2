/*
 * Supplies the user's city by returning UserDao's flow unchanged, so callers see whatever values,
 * including null, the DAO emits.
 */
package pro.gardevan.walkingsiberia.data.repositories.cities

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.data.db.UserDao

class CitiesLocalDataSourceImpl @Inject constructor(
    private val userDao: UserDao
) : CitiesLocalDataSource {

    override fun getUserCity(): Flow<String?> {
        return userDao.getUserCity()
    }

}
