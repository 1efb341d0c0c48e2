/*
 * Sets InformationFragment's navigator field. injectMembers pulls an AppNavigator from the stored
 * Provider and passes it to injectNavigator, which assigns it directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public InformationFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<InformationFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new InformationFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(InformationFragment instance) {
    // Each call asks the Provider again, so repeat injection may assign a different instance.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(InformationFragment instance, AppNavigator navigator) {
    // Needs the field to be visible from this package.
    instance.navigator = navigator;
  }
}
