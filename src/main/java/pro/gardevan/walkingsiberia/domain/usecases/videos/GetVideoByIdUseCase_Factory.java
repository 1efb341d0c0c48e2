/*
 * Supplies GetVideoByIdUseCase instances to Dagger. get() resolves the stored VideosRepository
 * provider and passes the repository to newInstance, which runs the constructor.
 */
package pro.gardevan.walkingsiberia.domain.usecases.videos;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.repositories.VideosRepository;

public final class GetVideoByIdUseCase_Factory implements Factory<GetVideoByIdUseCase> {
  private final Provider<VideosRepository> repositoryProvider;

  public GetVideoByIdUseCase_Factory(Provider<VideosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVideoByIdUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetVideoByIdUseCase_Factory create(
      Provider<VideosRepository> repositoryProvider) {
    return new GetVideoByIdUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path that needs no provider, letting callers that already hold a VideosRepository
   * construct the use case with it directly.
   */
  public static GetVideoByIdUseCase newInstance(VideosRepository repository) {
    return new GetVideoByIdUseCase(repository);
  }
}
