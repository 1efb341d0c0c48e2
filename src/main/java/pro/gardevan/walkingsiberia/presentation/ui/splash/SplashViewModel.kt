/*
 * Gives the splash screen a single read of the stored "is_authorized" boolean.
 */
package pro.gardevan.walkingsiberia.presentation.ui.splash

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadBooleanValueUseCase

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val readBooleanValueUseCase: ReadBooleanValueUseCase
) : ViewModel() {

    /**
     * Takes only the first value the flow emits and then stops collecting; an empty flow gives
     * false.
     */
    suspend fun getIsAuthorized(): Boolean {
        return readBooleanValueUseCase.invoke("is_authorized")
            .firstOrNull() ?: false
    }

}
