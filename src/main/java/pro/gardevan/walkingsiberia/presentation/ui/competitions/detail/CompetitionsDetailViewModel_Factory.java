/*
 * Creates CompetitionsDetailViewModel instances. get obtains a GetCompetitionUseCase from the
 * stored Provider and hands it to newInstance, which calls the constructor. create wraps the
 * constructor, and newInstance serves callers that already have the use case.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetCompetitionUseCase;

public final class CompetitionsDetailViewModel_Factory implements Factory<CompetitionsDetailViewModel> {
  private final Provider<GetCompetitionUseCase> getCompetitionUseCaseProvider;

  public CompetitionsDetailViewModel_Factory(
      Provider<GetCompetitionUseCase> getCompetitionUseCaseProvider) {
    this.getCompetitionUseCaseProvider = getCompetitionUseCaseProvider;
  }

  @Override
  public CompetitionsDetailViewModel get() {
    // Returns a new ViewModel per call, with the use case obtained fresh from the Provider each
    // time.
    return newInstance(getCompetitionUseCaseProvider.get());
  }

  public static CompetitionsDetailViewModel_Factory create(
      Provider<GetCompetitionUseCase> getCompetitionUseCaseProvider) {
    return new CompetitionsDetailViewModel_Factory(getCompetitionUseCaseProvider);
  }

  public static CompetitionsDetailViewModel newInstance(GetCompetitionUseCase getCompetitionUseCase) {
    return new CompetitionsDetailViewModel(getCompetitionUseCase);
  }
}
