/*
 * Drives the datastore through the read, write and clear use cases and through
 * SplashViewModel.getIsAuthorized, all sharing one DatastoreRepositoryImpl. The test clears first
 * and checks the defaults, then writes a token, a user id and the authorized flag and checks that
 * each reads back. It then clears again and checks that the defaults return.
 */
package pro.gardevan.walkingsiberia.data

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pro.gardevan.walkingsiberia.data.repositories.datastore.DatastoreRepositoryImpl
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ClearPreferencesUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadBooleanValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadStringValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteStringValueUseCase
import pro.gardevan.walkingsiberia.presentation.ui.splash.SplashViewModel

/** The stored values that the splash screen and the sign-in rest on, through the use cases. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoredValuesTest {

    @Test
    fun signInValuesAreStoredReadBackAndCleared() = runBlocking {
        val repository = DatastoreRepositoryImpl(RuntimeEnvironment.getApplication())
        // The view model reads is_authorized through the same repository, so a write under that
        // key changes its answer.
        val splash = SplashViewModel(ReadBooleanValueUseCase(repository))
        // Clearing first makes the default checks below independent of anything earlier tests
        // stored.
        ClearPreferencesUseCase(repository).invoke()

        assertFalse(splash.getIsAuthorized())
        // An unset int key reads as 0 and an unset string key as null, and these are the values a
        // signed-out state shows.
        assertEquals(0, ReadIntValueUseCase(repository)("user_id").first())
        assertNull(ReadStringValueUseCase(repository)("access_token").first())

        WriteStringValueUseCase(repository)("access_token", "token-1")
        WriteIntValueUseCase(repository)("user_id", 7)
        // true under is_authorized is what turns getIsAuthorized true in the next check.
        WriteBooleanValueUseCase(repository)("is_authorized", true)

        assertTrue(splash.getIsAuthorized())
        assertEquals(7, ReadIntValueUseCase(repository)("user_id").first())
        assertEquals("token-1", ReadStringValueUseCase(repository)("access_token").first())

        // After the second clear, every key reads its default again, so the splash treats the user
        // as signed out.
        ClearPreferencesUseCase(repository).invoke()
        assertFalse(splash.getIsAuthorized())
        assertNull(ReadStringValueUseCase(repository)("access_token").first())
    }
}
