/*
 * Builds GeneralRatingViewModel objects from a SavedStateHandle and a GetUsersUseCase. The
 * providers are held from construction and resolved only inside get, so each new view model gets
 * the objects they return at that moment. create wraps the constructor, and newInstance serves
 * callers that already hold both dependencies.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.general;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.user.GetUsersUseCase;

public final class GeneralRatingViewModel_Factory implements Factory<GeneralRatingViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  public GeneralRatingViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
  }

  @Override
  public GeneralRatingViewModel get() {
    // Order matches the view model's constructor: saved state first, then the user use case.
    return newInstance(stateProvider.get(), getUsersUseCaseProvider.get());
  }

  public static GeneralRatingViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<GetUsersUseCase> getUsersUseCaseProvider) {
    return new GeneralRatingViewModel_Factory(stateProvider, getUsersUseCaseProvider);
  }

  public static GeneralRatingViewModel newInstance(SavedStateHandle state,
      GetUsersUseCase getUsersUseCase) {
    return new GeneralRatingViewModel(state, getUsersUseCase);
  }
}
