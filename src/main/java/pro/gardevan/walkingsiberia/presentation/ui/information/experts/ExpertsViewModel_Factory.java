/*
 * Builds an ExpertsViewModel from a GetExpertsUseCase supplied by a provider. get resolves the use
 * case on every call and passes it to newInstance, so each get returns a new view model. Callers
 * that already hold a use case can call newInstance directly and skip the provider.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.experts.GetExpertsUseCase;

public final class ExpertsViewModel_Factory implements Factory<ExpertsViewModel> {
  private final Provider<GetExpertsUseCase> getExpertsUseCaseProvider;

  public ExpertsViewModel_Factory(Provider<GetExpertsUseCase> getExpertsUseCaseProvider) {
    this.getExpertsUseCaseProvider = getExpertsUseCaseProvider;
  }

  @Override
  public ExpertsViewModel get() {
    return newInstance(getExpertsUseCaseProvider.get());
  }

  public static ExpertsViewModel_Factory create(
      Provider<GetExpertsUseCase> getExpertsUseCaseProvider) {
    return new ExpertsViewModel_Factory(getExpertsUseCaseProvider);
  }

  public static ExpertsViewModel newInstance(GetExpertsUseCase getExpertsUseCase) {
    return new ExpertsViewModel(getExpertsUseCase);
  }
}
