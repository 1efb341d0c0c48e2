/*
 * Builds AddVideoViewUseCase objects for Dagger: get() takes a VideosRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package pro.gardevan.walkingsiberia.domain.usecases.videos;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.repositories.VideosRepository;

public final class AddVideoViewUseCase_Factory implements Factory<AddVideoViewUseCase> {
  private final Provider<VideosRepository> repositoryProvider;

  public AddVideoViewUseCase_Factory(Provider<VideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddVideoViewUseCase get() {
    // The provider is consulted on every call, so each returned use case is new while the
    // repository may or may not be shared.
    return newInstance(repositoryProvider.get());
  }

  public static AddVideoViewUseCase_Factory create(
      Provider<VideosRepository> repositoryProvider) {
    return new AddVideoViewUseCase_Factory(repositoryProvider);
  }

  public static AddVideoViewUseCase newInstance(VideosRepository repository) {
    return new AddVideoViewUseCase(repository);
  }
}
