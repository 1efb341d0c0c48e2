/*
 * Builds CompetitionDescriptionViewModel instances from two use-case Providers. get pulls one
 * GetCompetitionUseCase and one ReadIntValueUseCase and passes them to newInstance, which calls
 * the constructor. create is a static shorthand for the constructor, and newInstance lets callers
 * that already hold both use cases skip the Providers.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.description;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetCompetitionUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase;

public final class CompetitionDescriptionViewModel_Factory implements Factory<CompetitionDescriptionViewModel> {
  private final Provider<GetCompetitionUseCase> getCompetitionUseCaseProvider;

  private final Provider<ReadIntValueUseCase> readIntValueUseCaseProvider;

  public CompetitionDescriptionViewModel_Factory(
      Provider<GetCompetitionUseCase> getCompetitionUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider) {
    this.getCompetitionUseCaseProvider = getCompetitionUseCaseProvider;
    this.readIntValueUseCaseProvider = readIntValueUseCaseProvider;
  }

  @Override
  public CompetitionDescriptionViewModel get() {
    // Each call asks both Providers again and returns a new ViewModel; the argument order must
    // match the constructor's parameter order.
    return newInstance(getCompetitionUseCaseProvider.get(), readIntValueUseCaseProvider.get());
  }

  public static CompetitionDescriptionViewModel_Factory create(
      Provider<GetCompetitionUseCase> getCompetitionUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider) {
    return new CompetitionDescriptionViewModel_Factory(getCompetitionUseCaseProvider, readIntValueUseCaseProvider);
  }

  public static CompetitionDescriptionViewModel newInstance(
      GetCompetitionUseCase getCompetitionUseCase, ReadIntValueUseCase readIntValueUseCase) {
    return new CompetitionDescriptionViewModel(getCompetitionUseCase, readIntValueUseCase);
  }
}
