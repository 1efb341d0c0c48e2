/*
 * Builds CurrentCompetitionsViewModel objects for Dagger by handing a GetCompetitionsUseCase to
 * the view model's constructor. get pulls the use case from the stored provider on every call, so
 * each view model receives what the provider yields at that moment. create wraps a provider in a
 * new factory, and newInstance skips providers when a use case is already at hand.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.current;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetCompetitionsUseCase;

public final class CurrentCompetitionsViewModel_Factory implements Factory<CurrentCompetitionsViewModel> {
  private final Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider;

  public CurrentCompetitionsViewModel_Factory(
      Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider) {
    this.getCompetitionsUseCaseProvider = getCompetitionsUseCaseProvider;
  }

  @Override
  public CurrentCompetitionsViewModel get() {
    return newInstance(getCompetitionsUseCaseProvider.get());
  }

  public static CurrentCompetitionsViewModel_Factory create(
      Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider) {
    return new CurrentCompetitionsViewModel_Factory(getCompetitionsUseCaseProvider);
  }

  public static CurrentCompetitionsViewModel newInstance(
      GetCompetitionsUseCase getCompetitionsUseCase) {
    return new CurrentCompetitionsViewModel(getCompetitionsUseCase);
  }
}
