/*
 * Builds FriendsViewModel objects from a SavedStateHandle and a GetStatisticsFriendsUseCase. The
 * providers are stored at construction and queried only when get runs, so each view model receives
 * the objects they return at that moment. newInstance does the same wiring for callers that
 * already hold both objects.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.friends;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.friends.GetStatisticsFriendsUseCase;

public final class FriendsViewModel_Factory implements Factory<FriendsViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetStatisticsFriendsUseCase> getFriendsUseCaseProvider;

  public FriendsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetStatisticsFriendsUseCase> getFriendsUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getFriendsUseCaseProvider = getFriendsUseCaseProvider;
  }

  @Override
  public FriendsViewModel get() {
    // Arguments follow the constructor's order: saved state first, then the friends statistics use
    // case.
    return newInstance(stateProvider.get(), getFriendsUseCaseProvider.get());
  }

  public static FriendsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<GetStatisticsFriendsUseCase> getFriendsUseCaseProvider) {
    return new FriendsViewModel_Factory(stateProvider, getFriendsUseCaseProvider);
  }

  public static FriendsViewModel newInstance(SavedStateHandle state,
      GetStatisticsFriendsUseCase getFriendsUseCase) {
    return new FriendsViewModel(state, getFriendsUseCase);
  }
}
