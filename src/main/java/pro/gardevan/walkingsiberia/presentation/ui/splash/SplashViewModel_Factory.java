/*
 * Builds a SplashViewModel each time get is called. It first asks the held provider for a
 * ReadBooleanValueUseCase, then passes that to the constructor through newInstance.
 */
package pro.gardevan.walkingsiberia.presentation.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadBooleanValueUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider;

  public SplashViewModel_Factory(
      Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider) {
    this.readBooleanValueUseCaseProvider = readBooleanValueUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider is consulted on every call, so two ViewModels share a use case only if that
    // provider returns the same object.
    return newInstance(readBooleanValueUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider) {
    return new SplashViewModel_Factory(readBooleanValueUseCaseProvider);
  }

  // Usable directly when the use case is already at hand.
  public static SplashViewModel newInstance(ReadBooleanValueUseCase readBooleanValueUseCase) {
    return new SplashViewModel(readBooleanValueUseCase);
  }
}
