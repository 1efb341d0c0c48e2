/*
 * Fills a GeneralRatingFragment's injected fields with a FriendsAdapter and an AppNavigator, each
 * drawn from its Provider when injectMembers runs. The rating screen uses the same adapter type as
 * the friends screen. The static setters write the fields directly, so the fragment must keep them
 * visible within this package.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.general;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.adapters.FriendsAdapter;

public final class GeneralRatingFragment_MembersInjector implements MembersInjector<GeneralRatingFragment> {
  private final Provider<FriendsAdapter> friendsAdapterProvider;

  private final Provider<AppNavigator> navigatorProvider;

  public GeneralRatingFragment_MembersInjector(Provider<FriendsAdapter> friendsAdapterProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.friendsAdapterProvider = friendsAdapterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<GeneralRatingFragment> create(
      Provider<FriendsAdapter> friendsAdapterProvider, Provider<AppNavigator> navigatorProvider) {
    return new GeneralRatingFragment_MembersInjector(friendsAdapterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(GeneralRatingFragment instance) {
    // The adapter is assigned before the navigator, and each Provider is asked once per injected
    // fragment.
    injectFriendsAdapter(instance, friendsAdapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectFriendsAdapter(GeneralRatingFragment instance,
      FriendsAdapter friendsAdapter) {
    instance.friendsAdapter = friendsAdapter;
  }

  /**
   * Overwrites any navigator already present, so calling this again replaces the earlier value.
   */
  public static void injectNavigator(GeneralRatingFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
