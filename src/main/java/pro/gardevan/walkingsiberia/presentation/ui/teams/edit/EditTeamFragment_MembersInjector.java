/*
 * Fills the navigator field of an EditTeamFragment: injectMembers gets an AppNavigator from the
 * stored Provider and hands it to injectNavigator, which assigns the field directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class EditTeamFragment_MembersInjector implements MembersInjector<EditTeamFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public EditTeamFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EditTeamFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new EditTeamFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(EditTeamFragment instance) {
    // The provider is called again on every injection, so whether fragments share a navigator
    // depends on that provider's scope.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(EditTeamFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
