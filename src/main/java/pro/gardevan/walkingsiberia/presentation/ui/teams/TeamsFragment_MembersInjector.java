/*
 * Sets the navigator field of a TeamsFragment. injectMembers takes an AppNavigator from the stored
 * provider and hands it to the static injectNavigator, which callers can also use with an instance
 * they already hold.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class TeamsFragment_MembersInjector implements MembersInjector<TeamsFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public TeamsFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TeamsFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new TeamsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(TeamsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(TeamsFragment instance, AppNavigator navigator) {
    // This is a direct field write, so navigator must stay visible to this package in
    // TeamsFragment.
    instance.navigator = navigator;
  }
}
