/*
 * Fills the navigator field of a CompetitionsFragment from a Dagger Provider that is kept from
 * construction. injectMembers asks the provider for a value on each call and passes it to the
 * static injectNavigator.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class CompetitionsFragment_MembersInjector implements MembersInjector<CompetitionsFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public CompetitionsFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CompetitionsFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new CompetitionsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(CompetitionsFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(CompetitionsFragment instance, AppNavigator navigator) {
    // This is a plain field write, so navigator must stay non-private and reachable from this
    // package.
    instance.navigator = navigator;
  }
}
