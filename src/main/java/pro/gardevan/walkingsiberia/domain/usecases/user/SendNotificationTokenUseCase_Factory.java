/*
 * Supplies SendNotificationTokenUseCase instances to Dagger. create() wraps a UserRepository
 * provider, get() resolves that provider, and newInstance passes the resulting repository to the
 * use case constructor.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.repositories.UserRepository;

public final class SendNotificationTokenUseCase_Factory implements Factory<SendNotificationTokenUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public SendNotificationTokenUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendNotificationTokenUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendNotificationTokenUseCase_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new SendNotificationTokenUseCase_Factory(repositoryProvider);
  }

  /**
   * Used by get() and callable on its own when a UserRepository is already at hand, bypassing any
   * provider lookup or scoping.
   */
  public static SendNotificationTokenUseCase newInstance(UserRepository repository) {
    return new SendNotificationTokenUseCase(repository);
  }
}
