/*
 * Fills the navigator field of an EnterPhoneNumberFragment from a Provider held since
 * construction; injectMembers pulls one AppNavigator per call and passes it to the static
 * injectNavigator, which callers may also use directly with a navigator already in hand.
 */
package pro.gardevan.walkingsiberia.presentation.ui.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class EnterPhoneNumberFragment_MembersInjector implements MembersInjector<EnterPhoneNumberFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public EnterPhoneNumberFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EnterPhoneNumberFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new EnterPhoneNumberFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(EnterPhoneNumberFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(EnterPhoneNumberFragment instance, AppNavigator navigator) {
    // This is a direct field write, so the fragment's navigator field must stay visible from this
    // package.
    instance.navigator = navigator;
  }
}
