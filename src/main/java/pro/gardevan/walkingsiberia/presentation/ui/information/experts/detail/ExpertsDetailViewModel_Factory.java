/*
 * Creates ExpertsDetailViewModel instances whose only dependency is a GetQuestionsUseCase. get
 * asks the stored provider for the use case each time and forwards it to newInstance, so every
 * call yields a separate view model. The static create and newInstance let callers build either
 * the factory or the view model without a constructor call of their own.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.experts.GetQuestionsUseCase;

public final class ExpertsDetailViewModel_Factory implements Factory<ExpertsDetailViewModel> {
  private final Provider<GetQuestionsUseCase> getQuestionsUseCaseProvider;

  public ExpertsDetailViewModel_Factory(
      Provider<GetQuestionsUseCase> getQuestionsUseCaseProvider) {
    this.getQuestionsUseCaseProvider = getQuestionsUseCaseProvider;
  }

  @Override
  public ExpertsDetailViewModel get() {
    return newInstance(getQuestionsUseCaseProvider.get());
  }

  public static ExpertsDetailViewModel_Factory create(
      Provider<GetQuestionsUseCase> getQuestionsUseCaseProvider) {
    return new ExpertsDetailViewModel_Factory(getQuestionsUseCaseProvider);
  }

  /**
   * Bypasses the provider entirely, so the caller is responsible for supplying the use case it
   * wants.
   */
  public static ExpertsDetailViewModel newInstance(GetQuestionsUseCase getQuestionsUseCase) {
    return new ExpertsDetailViewModel(getQuestionsUseCase);
  }
}
