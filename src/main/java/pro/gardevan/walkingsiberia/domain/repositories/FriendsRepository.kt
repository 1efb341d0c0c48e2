/*
 * Declares the domain contract for friends: paged friend lists for teams and statistics, contact
 * syncing, lookup by id, and adding or deleting friends. Paged lists come from plain functions as
 * PagingData flows, while the one-shot operations suspend and return Flows of Result.
 */
package pro.gardevan.walkingsiberia.domain.repositories

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.friends.AddFriendParam
import pro.gardevan.walkingsiberia.domain.entities.friends.Contact
import pro.gardevan.walkingsiberia.domain.entities.friends.DeleteFriendParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User

interface FriendsRepository {

    /**
     * All three filters are fixed per call, so changing the search or the flag needs a new call
     * and a new stream.
     */
    fun getTeamFriends(
        competitionId: Int,
        isDisabled: Boolean,
        search: String,
    ): Flow<PagingData<User>>

    suspend fun syncContacts(contacts: List<Contact>): Flow<Result<Success>>

    /**
     * filter and search are plain strings, and this contract puts no limits on their values.
     */
    fun getStatisticsFriends(filter: String, search: String): Flow<PagingData<User>>

    suspend fun getFriendById(friendId: Int): Flow<Result<User>>

    suspend fun addFriend(addParam: AddFriendParam): Flow<Result<Success>>

    suspend fun deleteFriend(deleteParam: DeleteFriendParam): Flow<Result<Success>>
}
