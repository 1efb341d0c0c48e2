/*
 * Fills the navigator field of a BackgroundWorkInstructionFragment. The Provider is kept from
 * construction and queried only when injectMembers runs. Its result then goes through the static
 * injectNavigator, which other callers may invoke directly with a navigator they already hold.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.background;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class BackgroundWorkInstructionFragment_MembersInjector implements MembersInjector<BackgroundWorkInstructionFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public BackgroundWorkInstructionFragment_MembersInjector(
      Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BackgroundWorkInstructionFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new BackgroundWorkInstructionFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BackgroundWorkInstructionFragment instance) {
    // Each injection asks the provider anew, so two fragments share a navigator only if the
    // binding behind the provider is scoped.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(BackgroundWorkInstructionFragment instance,
      AppNavigator navigator) {
    // Writes the field without any check, so a null navigator from the provider would be stored as
    // is.
    instance.navigator = navigator;
  }
}
