/*
 * Builds VideosViewModel for Dagger. The constructor keeps a provider of GetVideosUseCase, and
 * each get call asks that provider for a use case and passes it to newInstance. The static create
 * and newInstance let the factory or the view model be built directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.videos.GetVideosUseCase;

public final class VideosViewModel_Factory implements Factory<VideosViewModel> {
  private final Provider<GetVideosUseCase> getVideosUseCaseProvider;

  public VideosViewModel_Factory(Provider<GetVideosUseCase> getVideosUseCaseProvider) {
    this.getVideosUseCaseProvider = getVideosUseCaseProvider;
  }

  @Override
  public VideosViewModel get() {
    return newInstance(getVideosUseCaseProvider.get());
  }

  public static VideosViewModel_Factory create(
      Provider<GetVideosUseCase> getVideosUseCaseProvider) {
    return new VideosViewModel_Factory(getVideosUseCaseProvider);
  }

  public static VideosViewModel newInstance(GetVideosUseCase getVideosUseCase) {
    return new VideosViewModel(getVideosUseCase);
  }
}
