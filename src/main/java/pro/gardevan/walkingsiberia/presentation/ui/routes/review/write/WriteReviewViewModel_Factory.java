/*
 * Creates a WriteReviewViewModel on each get call, resolving its SendReviewUseCase from a provider
 * at that moment. The static newInstance lets callers build one from a use case they already hold.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.write;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.routes.SendReviewUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WriteReviewViewModel_Factory implements Factory<WriteReviewViewModel> {
  // Held unresolved, so each get requests the use case when a ViewModel is built, not when the
  // factory is.
  private final Provider<SendReviewUseCase> sendReviewUseCaseProvider;

  public WriteReviewViewModel_Factory(Provider<SendReviewUseCase> sendReviewUseCaseProvider) {
    this.sendReviewUseCaseProvider = sendReviewUseCaseProvider;
  }

  @Override
  public WriteReviewViewModel get() {
    return newInstance(sendReviewUseCaseProvider.get());
  }

  public static WriteReviewViewModel_Factory create(
      Provider<SendReviewUseCase> sendReviewUseCaseProvider) {
    return new WriteReviewViewModel_Factory(sendReviewUseCaseProvider);
  }

  public static WriteReviewViewModel newInstance(SendReviewUseCase sendReviewUseCase) {
    return new WriteReviewViewModel(sendReviewUseCase);
  }
}
