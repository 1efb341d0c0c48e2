/*
 * Fills a FriendsFragment's injected fields, adapter first and then navigator, taking each value
 * from its Provider when injectMembers runs. The static setters let other code assign one field at
 * a time. They write the fragment's fields directly, so those fields must be visible within this
 * package.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.statistics.adapters.FriendsAdapter;

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  private final Provider<FriendsAdapter> friendsAdapterProvider;

  private final Provider<AppNavigator> navigatorProvider;

  public FriendsFragment_MembersInjector(Provider<FriendsAdapter> friendsAdapterProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.friendsAdapterProvider = friendsAdapterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FriendsFragment> create(Provider<FriendsAdapter> friendsAdapterProvider,
      Provider<AppNavigator> navigatorProvider) {
    return new FriendsFragment_MembersInjector(friendsAdapterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // A Provider may return a new object on each call, so every injectMembers call can give its
    // fragment a separate adapter.
    injectFriendsAdapter(instance, friendsAdapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectFriendsAdapter(FriendsFragment instance, FriendsAdapter friendsAdapter) {
    instance.friendsAdapter = friendsAdapter;
  }

  public static void injectNavigator(FriendsFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
