/*
 * Fills the navigator field of a LoginFragment from a provider. Each injectMembers call asks the
 * provider for a value and hands it to the static setter.
 */
package pro.gardevan.walkingsiberia.presentation.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public LoginFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<AppNavigator> navigatorProvider) {
    return new LoginFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null navigator is
   * stored as it is.
   */
  public static void injectNavigator(LoginFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
