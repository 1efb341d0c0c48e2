/*
 * Builds CreateAccountFirstStepViewModel objects for Dagger from two dependencies, an
 * UpdateUserUseCase and a WriteBooleanValueUseCase. create() stores a provider for each, get()
 * resolves both providers, and newInstance passes the two results to the view model constructor.
 * Every get() call yields a new view model.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.primary;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.UpdateUserUseCase;

public final class CreateAccountFirstStepViewModel_Factory implements Factory<CreateAccountFirstStepViewModel> {
  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  private final Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider;

  public CreateAccountFirstStepViewModel_Factory(
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider) {
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.writeBooleanValueUseCaseProvider = writeBooleanValueUseCaseProvider;
  }

  @Override
  public CreateAccountFirstStepViewModel get() {
    // Both providers are resolved in argument order, update user first and write boolean second,
    // matching the constructor's parameter order; swapping them would not compile because the
    // types differ.
    return newInstance(updateUserUseCaseProvider.get(), writeBooleanValueUseCaseProvider.get());
  }

  public static CreateAccountFirstStepViewModel_Factory create(
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider) {
    return new CreateAccountFirstStepViewModel_Factory(updateUserUseCaseProvider, writeBooleanValueUseCaseProvider);
  }

  /**
   * Static path that bypasses both providers, so callers already holding both use cases can build
   * the view model directly.
   */
  public static CreateAccountFirstStepViewModel newInstance(UpdateUserUseCase updateUserUseCase,
      WriteBooleanValueUseCase writeBooleanValueUseCase) {
    return new CreateAccountFirstStepViewModel(updateUserUseCase, writeBooleanValueUseCase);
  }
}
