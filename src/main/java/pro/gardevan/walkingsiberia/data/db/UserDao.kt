/*
 * Room access to the locally stored user: both reads are Flows that re-emit after any write to
 * user_table, insertUser overwrites a row with the same key and deleteUser clears the table.
 */
package pro.gardevan.walkingsiberia.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.data.entities.UserEntity

@Dao
interface UserDao {
    @Query("SELECT * FROM user_table")
    fun getUser(): Flow<UserEntity>

    /**
     * Maps only the city column, but still re-emits on any write to user_table.
     */
    @Query("SELECT city FROM user_table")
    fun getUserCity(): Flow<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUser(userEntity: UserEntity)

    @Query("DELETE FROM user_table")
    suspend fun deleteUser()
}
