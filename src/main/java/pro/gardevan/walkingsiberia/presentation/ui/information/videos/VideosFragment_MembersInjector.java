/*
 * Fills the two injected fields of a VideosFragment: injectMembers fetches a VideosAdapter and an
 * AppNavigator from the stored providers and passes each to its own static setter, which writes
 * the field directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.VideosAdapter;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<VideosAdapter> videosAdapterProvider;

  /**
   * Kept as a provider so the navigator is looked up only when a fragment is injected.
   */
  private final Provider<AppNavigator> navigatorProvider;

  public VideosFragment_MembersInjector(Provider<VideosAdapter> videosAdapterProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.videosAdapterProvider = videosAdapterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VideosFragment> create(
      Provider<VideosAdapter> videosAdapterProvider, Provider<AppNavigator> navigatorProvider) {
    return new VideosFragment_MembersInjector(videosAdapterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(VideosFragment instance) {
    // Adapter first, then navigator; neither setter reads the other field, so the order only
    // decides which provider is asked first.
    injectVideosAdapter(instance, videosAdapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectVideosAdapter(VideosFragment instance, VideosAdapter videosAdapter) {
    instance.videosAdapter = videosAdapter;
  }

  /**
   * Static so other wiring code can set the navigator without building this injector.
   */
  public static void injectNavigator(VideosFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
