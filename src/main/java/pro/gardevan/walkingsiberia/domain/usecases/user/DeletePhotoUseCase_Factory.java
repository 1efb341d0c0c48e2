/*
 * Builds DeletePhotoUseCase objects for Dagger: get() takes a UserRepository from the stored
 * provider and forwards it to newInstance, which runs the constructor.
 */
package pro.gardevan.walkingsiberia.domain.usecases.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.repositories.UserRepository;

public final class DeletePhotoUseCase_Factory implements Factory<DeletePhotoUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public DeletePhotoUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePhotoUseCase get() {
    // A fresh use case is created on each call; only the repository it receives may be shared,
    // depending on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static DeletePhotoUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new DeletePhotoUseCase_Factory(repositoryProvider);
  }

  public static DeletePhotoUseCase newInstance(UserRepository repository) {
    return new DeletePhotoUseCase(repository);
  }
}
