/*
 * Builds SendWalkUseCase objects for Dagger: get() pulls a WalkRepository from the stored provider
 * and hands it to newInstance, which calls the constructor.
 */
package pro.gardevan.walkingsiberia.domain.usecases.walk;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.repositories.WalkRepository;

public final class SendWalkUseCase_Factory implements Factory<SendWalkUseCase> {
  private final Provider<WalkRepository> repositoryProvider;

  public SendWalkUseCase_Factory(Provider<WalkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendWalkUseCase get() {
    // Resolves the provider per call with no caching, so each use case is new and repository
    // sharing follows the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static SendWalkUseCase_Factory create(Provider<WalkRepository> repositoryProvider) {
    return new SendWalkUseCase_Factory(repositoryProvider);
  }

  public static SendWalkUseCase newInstance(WalkRepository repository) {
    return new SendWalkUseCase(repository);
  }
}
