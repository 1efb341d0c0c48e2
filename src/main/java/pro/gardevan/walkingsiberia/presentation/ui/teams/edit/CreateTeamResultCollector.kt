/*
 * Maps each Result emitted by the team-creation use case onto the view model's _createTeam state,
 * which EditTeamViewModel.createTeam sets to Loading just before collecting. Success becomes
 * DataState, while Failure and Error both become ErrorState, and every emission overwrites
 * whatever state was there.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.entities.Success
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

internal class CreateTeamResultCollector(private val model: EditTeamViewModel) :
    FlowCollector<Result<Success>> {
    override suspend fun emit(value: Result<Success>) {
        // The lambda never reads the previous state, so a later emission from the same flow
        // replaces an earlier one outright.
        model._createTeam.update {
            when (value) {
                is Result.Success -> {
                    State.DataState(data = toUi())
                }
                
                is Result.Failure -> {
                    // Falls back to the throwable's description, or an empty message if there is
                    // no throwable.
                    State.ErrorState(errorMessage = value.throwable?.message ?: value.throwable?.toString().orEmpty())
                }
                
                is Result.Error -> {
                    // Error passes its own message through unchanged.
                    State.ErrorState(errorMessage = value.errorMessage!!)
                }
            }
        }
    }
}
