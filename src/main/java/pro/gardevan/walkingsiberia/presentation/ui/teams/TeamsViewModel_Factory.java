/*
 * Builds TeamsViewModel instances from eight providers: the saved-state handle, three team
 * lookups, competition attach and detach actions, and two stored-value readers. get resolves all
 * of them and passes them to newInstance, which calls the constructor in the same order. create
 * and the public constructor are two equal ways to obtain the factory.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.competitions.AttachTeamToCompetitionUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.competitions.DetachTeamFromCompetitionUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadStringValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetMyTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamUseCase;

public final class TeamsViewModel_Factory implements Factory<TeamsViewModel> {
  /**
   * Supplies the SavedStateHandle passed as the first constructor argument. It is requested anew
   * on each get rather than cached here, so each view model receives whatever the binding yields
   * at that moment.
   */
  private final Provider<SavedStateHandle> stateProvider;

  /**
   * This and the following providers hold domain use cases. None of them is resolved until get
   * runs, so building the factory does not construct any use case.
   */
  private final Provider<GetTeamsUseCase> getTeamsUseCaseProvider;

  private final Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider;

  private final Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider;

  private final Provider<AttachTeamToCompetitionUseCase> attachTeamToCompetitionUseCaseProvider;

  private final Provider<DetachTeamFromCompetitionUseCase> detachTeamFromCompetitionUseCaseProvider;

  private final Provider<ReadIntValueUseCase> readIntValueUseCaseProvider;

  private final Provider<ReadStringValueUseCase> readStringValueUseCaseProvider;

  /**
   * Parameter order mirrors the TeamsViewModel constructor. When a dependency is added or removed,
   * change the fields, this constructor, create, get and newInstance together.
   */
  public TeamsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetTeamsUseCase> getTeamsUseCaseProvider,
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider,
      Provider<AttachTeamToCompetitionUseCase> attachTeamToCompetitionUseCaseProvider,
      Provider<DetachTeamFromCompetitionUseCase> detachTeamFromCompetitionUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider,
      Provider<ReadStringValueUseCase> readStringValueUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getTeamsUseCaseProvider = getTeamsUseCaseProvider;
    this.getMyTeamUseCaseProvider = getMyTeamUseCaseProvider;
    this.getUserTeamUseCaseProvider = getUserTeamUseCaseProvider;
    this.attachTeamToCompetitionUseCaseProvider = attachTeamToCompetitionUseCaseProvider;
    this.detachTeamFromCompetitionUseCaseProvider = detachTeamFromCompetitionUseCaseProvider;
    this.readIntValueUseCaseProvider = readIntValueUseCaseProvider;
    this.readStringValueUseCaseProvider = readStringValueUseCaseProvider;
  }

  @Override
  public TeamsViewModel get() {
    // Arguments are evaluated left to right, so stateProvider is resolved first. If any provider
    // throws, no view model is created and the values already resolved are discarded.
    return newInstance(stateProvider.get(), getTeamsUseCaseProvider.get(), getMyTeamUseCaseProvider.get(), getUserTeamUseCaseProvider.get(), attachTeamToCompetitionUseCaseProvider.get(), detachTeamFromCompetitionUseCaseProvider.get(), readIntValueUseCaseProvider.get(), readStringValueUseCaseProvider.get());
  }

  /**
   * Static counterpart to the constructor, taking the same eight providers in the same order.
   */
  public static TeamsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<GetTeamsUseCase> getTeamsUseCaseProvider,
      Provider<GetMyTeamUseCase> getMyTeamUseCaseProvider,
      Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider,
      Provider<AttachTeamToCompetitionUseCase> attachTeamToCompetitionUseCaseProvider,
      Provider<DetachTeamFromCompetitionUseCase> detachTeamFromCompetitionUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider,
      Provider<ReadStringValueUseCase> readStringValueUseCaseProvider) {
    return new TeamsViewModel_Factory(stateProvider, getTeamsUseCaseProvider, getMyTeamUseCaseProvider, getUserTeamUseCaseProvider, attachTeamToCompetitionUseCaseProvider, detachTeamFromCompetitionUseCaseProvider, readIntValueUseCaseProvider, readStringValueUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, with no providers
   * involved. This suits callers that obtain the instances themselves.
   */
  public static TeamsViewModel newInstance(SavedStateHandle state,
      GetTeamsUseCase getTeamsUseCase, GetMyTeamUseCase getMyTeamUseCase,
      GetUserTeamUseCase getUserTeamUseCase,
      AttachTeamToCompetitionUseCase attachTeamToCompetitionUseCase,
      DetachTeamFromCompetitionUseCase detachTeamFromCompetitionUseCase,
      ReadIntValueUseCase readIntValueUseCase, ReadStringValueUseCase readStringValueUseCase) {
    // Each argument goes to the constructor parameter in the same position, so reordering the
    // constructor means reordering this call too.
    return new TeamsViewModel(state, getTeamsUseCase, getMyTeamUseCase, getUserTeamUseCase, attachTeamToCompetitionUseCase, detachTeamFromCompetitionUseCase, readIntValueUseCase, readStringValueUseCase);
  }
}
