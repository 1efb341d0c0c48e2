/*
 * Builds CompletedCompetitionsViewModel objects for Dagger by passing a GetCompetitionsUseCase to
 * the view model's constructor. get draws the use case from the stored provider on every call, so
 * each view model receives whatever the provider yields at that moment. create wraps a provider in
 * a new factory, and newInstance skips providers when the caller already holds a use case.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.completed;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetCompetitionsUseCase;

public final class CompletedCompetitionsViewModel_Factory implements Factory<CompletedCompetitionsViewModel> {
  private final Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider;

  public CompletedCompetitionsViewModel_Factory(
      Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider) {
    this.getCompetitionsUseCaseProvider = getCompetitionsUseCaseProvider;
  }

  @Override
  public CompletedCompetitionsViewModel get() {
    return newInstance(getCompetitionsUseCaseProvider.get());
  }

  public static CompletedCompetitionsViewModel_Factory create(
      Provider<GetCompetitionsUseCase> getCompetitionsUseCaseProvider) {
    return new CompletedCompetitionsViewModel_Factory(getCompetitionsUseCaseProvider);
  }

  public static CompletedCompetitionsViewModel newInstance(
      GetCompetitionsUseCase getCompetitionsUseCase) {
    return new CompletedCompetitionsViewModel(getCompetitionsUseCase);
  }
}
