/*
 * Sets an EnterCodeFragment's navigator field from a stored Dagger provider. Each injectMembers
 * call asks the provider for a value and passes it to the static injectNavigator, which assigns
 * the field directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class EnterCodeFragment_MembersInjector implements MembersInjector<EnterCodeFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public EnterCodeFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EnterCodeFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new EnterCodeFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(EnterCodeFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Usable without a provider when an AppNavigator is already at hand; it needs the fragment's
   * field to be visible from this package.
   */
  public static void injectNavigator(EnterCodeFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
