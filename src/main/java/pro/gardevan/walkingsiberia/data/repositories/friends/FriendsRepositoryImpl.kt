/*
 * Exposes the friends operations to the domain layer by handing each call straight to the injected
 * remote source. It adds no caching, mapping or error handling, so paged lists and Result flows
 * reach callers exactly as the remote source shapes them, failures included.
 */
package pro.gardevan.walkingsiberia.data.repositories.friends

import androidx.paging.PagingData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.domain.entities.friends.AddFriendParam
import pro.gardevan.walkingsiberia.domain.entities.friends.Contact
import pro.gardevan.walkingsiberia.domain.entities.friends.DeleteFriendParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import pro.gardevan.walkingsiberia.domain.repositories.FriendsRepository

/**
 * One shared instance; every method forwards to remoteDataSource unchanged.
 */
@Singleton
class FriendsRepositoryImpl @Inject constructor(
    private val remoteDataSource: FriendsRemoteDataSource,
) : FriendsRepository {

    /**
     * Passes the arguments by name, so reordering the remote method's parameters cannot swap them
     * here.
     */
    override fun getTeamFriends(
        competitionId: Int,
        isDisabled: Boolean,
        search: String,
    ): Flow<PagingData<User>> =
        remoteDataSource.getTeamFriends(
            competitionId = competitionId,
            isDisabled = isDisabled,
            search = search
        )

    /**
     * Unlike the paged lists, this and the remaining single calls suspend, so callers need a
     * coroutine.
     */
    override suspend fun syncContacts(contacts: List<Contact>): Flow<Result<Success>> =
        remoteDataSource.syncContacts(contacts)

    /**
     * Named as well, since filter and search are both Strings and would swap unnoticed if passed
     * by position.
     */
    override fun getStatisticsFriends(filter: String, search: String): Flow<PagingData<User>> =
        remoteDataSource.getStatisticsFriends(filter = filter, search = search)

    override suspend fun getFriendById(friendId: Int): Flow<Result<User>> =
        remoteDataSource.getFriendById(friendId)

    override suspend fun addFriend(addParam: AddFriendParam): Flow<Result<Success>> =
        remoteDataSource.addFriend(addParam)

    override suspend fun deleteFriend(deleteParam: DeleteFriendParam): Flow<Result<Success>> =
        remoteDataSource.deleteFriend(deleteParam)
}
