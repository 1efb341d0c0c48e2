/*
 * Fills the navigator field of a UserStatisticsFragment. injectMembers takes an AppNavigator from
 * the stored provider and hands it to the static injectNavigator. Callers that already hold a
 * navigator can call injectNavigator directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class UserStatisticsFragment_MembersInjector implements MembersInjector<UserStatisticsFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public UserStatisticsFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<UserStatisticsFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new UserStatisticsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(UserStatisticsFragment instance) {
    // The provider is asked once per injection, so whether fragments share a navigator depends on
    // how AppNavigator is bound.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(UserStatisticsFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
