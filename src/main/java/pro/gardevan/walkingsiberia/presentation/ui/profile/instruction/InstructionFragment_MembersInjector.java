/*
 * Fills the navigator field of an InstructionFragment from an AppNavigator provider. Each
 * injectMembers call pulls one value from the provider and hands it to the static injectNavigator.
 * Code that already holds an AppNavigator can call injectNavigator directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.instruction;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class InstructionFragment_MembersInjector implements MembersInjector<InstructionFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public InstructionFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<InstructionFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new InstructionFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(InstructionFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(InstructionFragment instance, AppNavigator navigator) {
    // The field is assigned directly, so it must not be private in InstructionFragment, which
    // shares this package.
    instance.navigator = navigator;
  }
}
