/*
 * Fills the navigator field of a VideosDetailFragment: injectMembers obtains an AppNavigator from
 * the stored provider and passes it to the static setter, which assigns the field.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class VideosDetailFragment_MembersInjector implements MembersInjector<VideosDetailFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public VideosDetailFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VideosDetailFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new VideosDetailFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(VideosDetailFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(VideosDetailFragment instance, AppNavigator navigator) {
    // Writes the field directly, so it must stay non-private; a null navigator is stored as is.
    instance.navigator = navigator;
  }
}
