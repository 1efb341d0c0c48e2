/*
 * Injects only the navigator into an AskQuestionFragment. The stored provider is queried once per
 * injectMembers call, and the result is assigned by a static setter that writes the field
 * directly. The field therefore has to remain accessible from this package.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.question;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class AskQuestionFragment_MembersInjector implements MembersInjector<AskQuestionFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public AskQuestionFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AskQuestionFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new AskQuestionFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AskQuestionFragment instance) {
    // Each injection fetches the navigator again, so injecting twice replaces the earlier value.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(AskQuestionFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
