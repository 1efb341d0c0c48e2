/*
 * Sets the navigator field on an already constructed CreateAccountFirstStepFragment. injectMembers
 * resolves an AppNavigator from the stored provider and passes it to the static injectNavigator,
 * which assigns the field directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.primary;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class CreateAccountFirstStepFragment_MembersInjector implements MembersInjector<CreateAccountFirstStepFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public CreateAccountFirstStepFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<CreateAccountFirstStepFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new CreateAccountFirstStepFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(CreateAccountFirstStepFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(CreateAccountFirstStepFragment instance,
      AppNavigator navigator) {
    // A plain field assignment, so the field cannot be private; each call overwrites whatever
    // navigator was there before.
    instance.navigator = navigator;
  }
}
