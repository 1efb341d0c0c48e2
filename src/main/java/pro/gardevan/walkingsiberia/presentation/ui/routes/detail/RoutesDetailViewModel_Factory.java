/*
 * Builds a RoutesDetailViewModel from a GetRouteByIdUseCase and a ToggleLikeUseCase, each held as
 * a Provider. get resolves both providers and forwards the results to newInstance, which calls the
 * constructor, so every get call yields a new view model. create is a static wrapper around the
 * constructor.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.routes.GetRouteByIdUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.routes.ToggleLikeUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoutesDetailViewModel_Factory implements Factory<RoutesDetailViewModel> {
  private final Provider<GetRouteByIdUseCase> getRoutesByIdUseCaseProvider;

  private final Provider<ToggleLikeUseCase> toggleLikeUseCaseProvider;

  public RoutesDetailViewModel_Factory(
      Provider<GetRouteByIdUseCase> getRoutesByIdUseCaseProvider,
      Provider<ToggleLikeUseCase> toggleLikeUseCaseProvider) {
    this.getRoutesByIdUseCaseProvider = getRoutesByIdUseCaseProvider;
    this.toggleLikeUseCaseProvider = toggleLikeUseCaseProvider;
  }

  @Override
  public RoutesDetailViewModel get() {
    // Both providers are resolved at this point, so a provider that fails does so here rather than
    // when the factory is created.
    return newInstance(getRoutesByIdUseCaseProvider.get(), toggleLikeUseCaseProvider.get());
  }

  public static RoutesDetailViewModel_Factory create(
      Provider<GetRouteByIdUseCase> getRoutesByIdUseCaseProvider,
      Provider<ToggleLikeUseCase> toggleLikeUseCaseProvider) {
    return new RoutesDetailViewModel_Factory(getRoutesByIdUseCaseProvider, toggleLikeUseCaseProvider);
  }

  // Lets a caller that already holds both use cases build the view model without providers.
  public static RoutesDetailViewModel newInstance(GetRouteByIdUseCase getRoutesByIdUseCase,
      ToggleLikeUseCase toggleLikeUseCase) {
    return new RoutesDetailViewModel(getRoutesByIdUseCase, toggleLikeUseCase);
  }
}
