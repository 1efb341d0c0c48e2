/*
 * Wires the real data layer by hand against the stub SiberiaServer. That layer is the datastore
 * repository, the API built by RemoteDataSource with its auth interceptor and token authenticator,
 * SiberiaDatabase, and the user and auth repositories. The server starts once per class, and its
 * address goes into the base URL property before buildApi runs. The test signs in with an ID token
 * issued by IdTokens and stores the returned access token in the datastore that the interceptor
 * was given. It then reads the profile through the user repository.
 */
package pro.gardevan.walkingsiberia.data

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pro.gardevan.walkingsiberia.data.api.AuthInterceptor
import pro.gardevan.walkingsiberia.data.api.RemoteDataSource
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.api.TokenAuthenticator
import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase
import pro.gardevan.walkingsiberia.data.repositories.auth.AuthRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.auth.AuthRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.datastore.DatastoreRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.user.UserLocalDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.user.UserRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.user.UserRepositoryImpl
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.auth.AuthParam
import pro.gardevan.walkingsiberia.domain.entities.profile.User
import stubs.IdTokens
import stubs.server.SiberiaServer

/** The app's data layer against the replacement server: sign in with an ID token, then read the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSignInTest {

    companion object {
        private val server = SiberiaServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            System.setProperty(RemoteDataSource.BASE_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun signInThenReadTheProfile() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val datastore = DatastoreRepositoryImpl(context)
        // Clearing the preferences removes any token left by an earlier test, so sign-in starts
        // without one.
        datastore.clearPreferences()
        val api = RemoteDataSource.buildApi(
            SiberiaApi::class.java, AuthInterceptor(context, datastore), TokenAuthenticator(context, datastore)
        )
        val database = SiberiaDatabase.getDatabase(context)
        val users = UserRepositoryImpl(UserRemoteDataSourceImpl(api), UserLocalDataSourceImpl(database.userDao(), database))
        // Emptying the tables means no user stored by an earlier test can be emitted by the
        // profile flow.
        users.clearAllTables()

        // A token the stub never issued must come back as Result.Error rather than as a thrown
        // exception.
        val unknown = AuthRepositoryImpl(AuthRemoteDataSourceImpl(api)).auth(AuthParam("not-issued")).first()
        assertTrue(unknown is Result.Error)

        val auth = AuthRepositoryImpl(AuthRemoteDataSourceImpl(api)).auth(AuthParam(IdTokens.issue("+79130000002"))).first()
        assertTrue(auth is Result.Success)
        // The token is written under access_token in the same datastore the interceptor holds, so
        // the profile request below is made with it.
        datastore.putString("access_token", auth.data!!.accessToken)

        // The profile flow stays open on the cached user, as the screens collect it.
        val results = Channel<Result<User>>(Channel.UNLIMITED)
        // The unlimited channel lets the collector send without suspending. Only the first
        // emission is received, and the collecting job is then cancelled so that runBlocking can
        // return.
        val collecting = launch { users.getUser().collect { results.send(it) } }
        val profile = results.receive()
        collecting.cancel()
        assertTrue(profile is Result.Success)
        // The profile's userId must equal the one sign-in returned, which ties both calls to the
        // same account.
        assertEquals(auth.data!!.userId, profile.data!!.userId)
        assertEquals("+79130000002", profile.data!!.phone)
    }
}
