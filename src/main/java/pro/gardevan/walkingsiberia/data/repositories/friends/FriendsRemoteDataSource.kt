/*
 * Declares the remote friends calls: two user lists built from query values and returned as paged
 * flows, and four single operations that each return a Flow carrying a Result.
 */
package pro.gardevan.walkingsiberia.data.repositories.friends

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.friends.AddFriendParam
import pro.gardevan.walkingsiberia.domain.entities.friends.Contact
import pro.gardevan.walkingsiberia.domain.entities.friends.DeleteFriendParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User

/**
 * Remote friends access: paged lists come as PagingData, single calls as a Flow of one Result.
 */
interface FriendsRemoteDataSource {

    /**
     * Not suspending, unlike the single calls, so the paged flow can be obtained outside a
     * coroutine.
     */
    fun getStatisticsFriends(filter: String, search: String): Flow<PagingData<User>>

    fun getTeamFriends(competitionId: Int, isDisabled: Boolean, search: String): Flow<PagingData<User>>

    suspend fun getFriendById(friendId: Int): Flow<Result<User>>

    suspend fun addFriend(addParam: AddFriendParam): Flow<Result<Success>>

    suspend fun deleteFriend(deleteParam: DeleteFriendParam): Flow<Result<Success>>

    suspend fun syncContacts(contacts: List<Contact>): Flow<Result<Success>>
}
