/*
 * Builds UploadPhotoUseCase objects for Dagger. get() resolves the stored UserRepository provider
 * and hands the result to newInstance, which constructs the use case.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.repositories.UserRepository;

public final class UploadPhotoUseCase_Factory implements Factory<UploadPhotoUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public UploadPhotoUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadPhotoUseCase get() {
    // No caching happens here, so every call yields a new use case; repository sharing is decided
    // by the provider.
    return newInstance(repositoryProvider.get());
  }

  public static UploadPhotoUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UploadPhotoUseCase_Factory(repositoryProvider);
  }

  public static UploadPhotoUseCase newInstance(UserRepository repository) {
    return new UploadPhotoUseCase(repository);
  }
}
