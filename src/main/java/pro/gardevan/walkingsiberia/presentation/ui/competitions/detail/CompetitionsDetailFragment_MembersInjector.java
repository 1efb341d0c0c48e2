/*
 * Sets the navigator field of CompetitionsDetailFragment. injectMembers takes an AppNavigator from
 * the stored Provider and passes it to the static injectNavigator, which assigns the field.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class CompetitionsDetailFragment_MembersInjector implements MembersInjector<CompetitionsDetailFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public CompetitionsDetailFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CompetitionsDetailFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new CompetitionsDetailFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(CompetitionsDetailFragment instance) {
    // The Provider is queried on every call, so injecting the same fragment twice may store a
    // different navigator.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(CompetitionsDetailFragment instance, AppNavigator navigator) {
    // Direct assignment requires the field to be visible from this package.
    instance.navigator = navigator;
  }
}
