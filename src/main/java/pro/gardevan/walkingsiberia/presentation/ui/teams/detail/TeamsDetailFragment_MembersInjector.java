/*
 * Fills the navigator field of a TeamsDetailFragment: injectMembers gets an AppNavigator from the
 * stored Provider and passes it to injectNavigator, which assigns the field directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class TeamsDetailFragment_MembersInjector implements MembersInjector<TeamsDetailFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public TeamsDetailFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<TeamsDetailFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new TeamsDetailFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(TeamsDetailFragment instance) {
    // The provider is called again on every injection, so whether fragments share one navigator
    // depends on that provider's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(TeamsDetailFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
