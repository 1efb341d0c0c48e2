/*
 * Builds LoginViewModel instances from five use case providers. The constructor only stores the
 * providers. Each get call pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor. The static create and newInstance methods let callers
 * build the factory or the view model without going through get.
 */
package pro.gardevan.walkingsiberia.presentation.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.auth.AuthUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteStringValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.SendNotificationTokenUseCase;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Providers are held rather than values. Whether two get calls share a use case instance
   * therefore depends on how each provider is set up.
   */
  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider;

  private final Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider;

  private final Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider;

  private final Provider<SendNotificationTokenUseCase> sendNotificationTokenUseCaseProvider;

  public LoginViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider,
      Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider,
      Provider<SendNotificationTokenUseCase> sendNotificationTokenUseCaseProvider) {
    this.authUseCaseProvider = authUseCaseProvider;
    this.writeStringValueUseCaseProvider = writeStringValueUseCaseProvider;
    this.writeBooleanValueUseCaseProvider = writeBooleanValueUseCaseProvider;
    this.writeIntValueUseCaseProvider = writeIntValueUseCaseProvider;
    this.sendNotificationTokenUseCaseProvider = sendNotificationTokenUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are asked in the same order as LoginViewModel's constructor parameters. A provider
    // that throws stops construction before the view model exists.
    return newInstance(authUseCaseProvider.get(), writeStringValueUseCaseProvider.get(), writeBooleanValueUseCaseProvider.get(), writeIntValueUseCaseProvider.get(), sendNotificationTokenUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthUseCase> authUseCaseProvider,
      Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider,
      Provider<SendNotificationTokenUseCase> sendNotificationTokenUseCaseProvider) {
    return new LoginViewModel_Factory(authUseCaseProvider, writeStringValueUseCaseProvider, writeBooleanValueUseCaseProvider, writeIntValueUseCaseProvider, sendNotificationTokenUseCaseProvider);
  }

  /**
   * Takes ready values instead of providers and adds no checks, so nulls pass straight to the
   * constructor.
   */
  public static LoginViewModel newInstance(AuthUseCase authUseCase,
      WriteStringValueUseCase writeStringValueUseCase,
      WriteBooleanValueUseCase writeBooleanValueUseCase, WriteIntValueUseCase writeIntValueUseCase,
      SendNotificationTokenUseCase sendNotificationTokenUseCase) {
    return new LoginViewModel(authUseCase, writeStringValueUseCase, writeBooleanValueUseCase, writeIntValueUseCase, sendNotificationTokenUseCase);
  }
}
