/*
 * Produces AskQuestionViewModel instances from a SendQuestionUseCase provider. get resolves the
 * use case each time and passes it to newInstance, which calls the constructor, so no two get
 * calls share a view model. create wraps a provider in a new factory. newInstance suits callers
 * that already hold a use case.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.question;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.experts.SendQuestionUseCase;

public final class AskQuestionViewModel_Factory implements Factory<AskQuestionViewModel> {
  private final Provider<SendQuestionUseCase> sendQuestionUseCaseProvider;

  public AskQuestionViewModel_Factory(
      Provider<SendQuestionUseCase> sendQuestionUseCaseProvider) {
    this.sendQuestionUseCaseProvider = sendQuestionUseCaseProvider;
  }

  @Override
  public AskQuestionViewModel get() {
    return newInstance(sendQuestionUseCaseProvider.get());
  }

  public static AskQuestionViewModel_Factory create(
      Provider<SendQuestionUseCase> sendQuestionUseCaseProvider) {
    return new AskQuestionViewModel_Factory(sendQuestionUseCaseProvider);
  }

  public static AskQuestionViewModel newInstance(SendQuestionUseCase sendQuestionUseCase) {
    return new AskQuestionViewModel(sendQuestionUseCase);
  }
}
