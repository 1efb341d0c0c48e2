/*
 * Builds an EditTeamViewModel for Dagger from a SavedStateHandle and five use cases, all held as
 * Providers. create and the constructor only store them. get resolves each provider at call time
 * and hands the results to newInstance, which calls the view model constructor. newInstance can
 * also be used directly with ready instances.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.CreateTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.DeleteUserFromTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamUsersUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.UpdateTeamUseCase;

public final class EditTeamViewModel_Factory implements Factory<EditTeamViewModel> {
  /**
   * Provider for the SavedStateHandle that becomes the view model's first constructor argument and
   * carries the screen's saved state into it.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<CreateTeamUseCase> createTeamUseCaseProvider;

  private final Provider<UpdateTeamUseCase> updateTeamUseCaseProvider;

  private final Provider<GetTeamUsersUseCase> getTeamUsersUseCaseProvider;

  private final Provider<DeleteUserFromTeamUseCase> deleteUserFromTeamUseCaseProvider;

  private final Provider<ReadIntValueUseCase> readIntValueUseCaseProvider;

  /**
   * Only stores the six providers. None is called here, so dependencies are looked up only when
   * get runs.
   */
  public EditTeamViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<CreateTeamUseCase> createTeamUseCaseProvider,
      Provider<UpdateTeamUseCase> updateTeamUseCaseProvider,
      Provider<GetTeamUsersUseCase> getTeamUsersUseCaseProvider,
      Provider<DeleteUserFromTeamUseCase> deleteUserFromTeamUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.createTeamUseCaseProvider = createTeamUseCaseProvider;
    this.updateTeamUseCaseProvider = updateTeamUseCaseProvider;
    this.getTeamUsersUseCaseProvider = getTeamUsersUseCaseProvider;
    this.deleteUserFromTeamUseCaseProvider = deleteUserFromTeamUseCaseProvider;
    this.readIntValueUseCaseProvider = readIntValueUseCaseProvider;
  }

  @Override
  public EditTeamViewModel get() {
    // Resolves all six providers on every get, so each new view model receives the state handle
    // and use cases the providers yield at that moment.
    return newInstance(stateProvider.get(), createTeamUseCaseProvider.get(), updateTeamUseCaseProvider.get(), getTeamUsersUseCaseProvider.get(), deleteUserFromTeamUseCaseProvider.get(), readIntValueUseCaseProvider.get());
  }

  /**
   * Returns a new factory per call, because each instance wraps its own providers.
   */
  public static EditTeamViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<CreateTeamUseCase> createTeamUseCaseProvider,
      Provider<UpdateTeamUseCase> updateTeamUseCaseProvider,
      Provider<GetTeamUsersUseCase> getTeamUsersUseCaseProvider,
      Provider<DeleteUserFromTeamUseCase> deleteUserFromTeamUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider) {
    return new EditTeamViewModel_Factory(stateProvider, createTeamUseCaseProvider, updateTeamUseCaseProvider, getTeamUsersUseCaseProvider, deleteUserFromTeamUseCaseProvider, readIntValueUseCaseProvider);
  }

  /**
   * Direct construction path that skips the providers, so every argument must already be resolved.
   */
  public static EditTeamViewModel newInstance(SavedStateHandle state,
      CreateTeamUseCase createTeamUseCase, UpdateTeamUseCase updateTeamUseCase,
      GetTeamUsersUseCase getTeamUsersUseCase, DeleteUserFromTeamUseCase deleteUserFromTeamUseCase,
      ReadIntValueUseCase readIntValueUseCase) {
    return new EditTeamViewModel(state, createTeamUseCase, updateTeamUseCase, getTeamUsersUseCase, deleteUserFromTeamUseCase, readIntValueUseCase);
  }
}
