/*
 * Creates EnterCodeViewModel instances for Dagger from five providers: authentication, string,
 * boolean and int value writes, and notification-token sending. The constructor and create only
 * store the providers. get resolves all five and passes them to newInstance, which calls the view
 * model's constructor. Nothing is cached, so every get call returns a new view model.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.auth.AuthUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteStringValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.SendNotificationTokenUseCase;

public final class EnterCodeViewModel_Factory implements Factory<EnterCodeViewModel> {
  private final Provider<AuthUseCase> authUseCaseProvider;

  /**
   * The string, boolean and int writes come from three distinct use-case types, each with its own
   * provider, so none can stand in for another.
   */
  private final Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider;

  private final Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider;

  private final Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider;

  private final Provider<SendNotificationTokenUseCase> sendNotificationTokenUseCaseProvider;

  /**
   * Keeps the providers unresolved and unchecked; resolution happens only in get.
   */
  public EnterCodeViewModel_Factory(Provider<AuthUseCase> authUseCaseProvider,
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
  public EnterCodeViewModel get() {
    // Arguments follow newInstance's parameter order. Because every parameter has a distinct type,
    // a mismatch fails at compile time rather than swapping values silently.
    return newInstance(authUseCaseProvider.get(), writeStringValueUseCaseProvider.get(), writeBooleanValueUseCaseProvider.get(), writeIntValueUseCaseProvider.get(), sendNotificationTokenUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order; it performs no extra
   * checks.
   */
  public static EnterCodeViewModel_Factory create(Provider<AuthUseCase> authUseCaseProvider,
      Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider,
      Provider<SendNotificationTokenUseCase> sendNotificationTokenUseCaseProvider) {
    return new EnterCodeViewModel_Factory(authUseCaseProvider, writeStringValueUseCaseProvider, writeBooleanValueUseCaseProvider, writeIntValueUseCaseProvider, sendNotificationTokenUseCaseProvider);
  }

  /**
   * Builds the view model from use cases already at hand, bypassing providers, and forwards them
   * in the constructor's order.
   */
  public static EnterCodeViewModel newInstance(AuthUseCase authUseCase,
      WriteStringValueUseCase writeStringValueUseCase,
      WriteBooleanValueUseCase writeBooleanValueUseCase,
      WriteIntValueUseCase writeIntValueUseCase,
      SendNotificationTokenUseCase sendNotificationTokenUseCase) {
    return new EnterCodeViewModel(authUseCase, writeStringValueUseCase, writeBooleanValueUseCase, writeIntValueUseCase, sendNotificationTokenUseCase);
  }
}
