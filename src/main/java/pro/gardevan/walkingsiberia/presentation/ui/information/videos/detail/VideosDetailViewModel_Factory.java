/*
 * Constructs VideosDetailViewModel from a GetVideoByIdUseCase and an AddVideoViewUseCase: get
 * resolves both providers and forwards them to newInstance, which calls the constructor.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.videos.AddVideoViewUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.videos.GetVideoByIdUseCase;

public final class VideosDetailViewModel_Factory implements Factory<VideosDetailViewModel> {
  private final Provider<GetVideoByIdUseCase> getVideoByIdUseCaseProvider;

  private final Provider<AddVideoViewUseCase> addVideoViewUseCaseProvider;

  public VideosDetailViewModel_Factory(Provider<GetVideoByIdUseCase> getVideoByIdUseCaseProvider,
      Provider<AddVideoViewUseCase> addVideoViewUseCaseProvider) {
    this.getVideoByIdUseCaseProvider = getVideoByIdUseCaseProvider;
    this.addVideoViewUseCaseProvider = addVideoViewUseCaseProvider;
  }

  /**
   * A fresh view model is built on every call; the providers themselves decide whether the use
   * cases are shared.
   */
  @Override
  public VideosDetailViewModel get() {
    return newInstance(getVideoByIdUseCaseProvider.get(), addVideoViewUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static VideosDetailViewModel_Factory create(
      Provider<GetVideoByIdUseCase> getVideoByIdUseCaseProvider,
      Provider<AddVideoViewUseCase> addVideoViewUseCaseProvider) {
    return new VideosDetailViewModel_Factory(getVideoByIdUseCaseProvider, addVideoViewUseCaseProvider);
  }

  /**
   * Argument order must match the constructor: the GetVideoByIdUseCase comes before the
   * AddVideoViewUseCase.
   */
  public static VideosDetailViewModel newInstance(GetVideoByIdUseCase getVideoByIdUseCase,
      AddVideoViewUseCase addVideoViewUseCase) {
    return new VideosDetailViewModel(getVideoByIdUseCase, addVideoViewUseCase);
  }
}
