/*
 * Fills the navigator field of an AboutAppFragment from a Dagger Provider. injectMembers pulls a
 * value from the provider on each call and passes it to the static injectNavigator. That method
 * can also be called on its own with a navigator the caller already holds.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public AboutAppFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AboutAppFragment> create(Provider<AppNavigator> navigatorProvider) {
    return new AboutAppFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AboutAppFragment instance) {
    // The provider is asked at injection time rather than at construction, so any scoping of the
    // navigator binding applies per injection.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(AboutAppFragment instance, AppNavigator navigator) {
    // Assigns the field directly, so the field must stay visible to this package.
    instance.navigator = navigator;
  }
}
