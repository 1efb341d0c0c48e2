/*
 * Builds ClearAllTablesUseCase objects for Dagger. get() pulls a UserRepository from the stored
 * provider and passes it to newInstance, which calls the use case constructor.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.repositories.UserRepository;

public final class ClearAllTablesUseCase_Factory implements Factory<ClearAllTablesUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public ClearAllTablesUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClearAllTablesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ClearAllTablesUseCase_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new ClearAllTablesUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider entirely, so code already holding a UserRepository can
   * build the use case directly with that same repository.
   */
  public static ClearAllTablesUseCase newInstance(UserRepository repository) {
    return new ClearAllTablesUseCase(repository);
  }
}
