/*
 * Fills the navigator field of a ReviewDetailFragment with an AppNavigator. injectMembers pulls a
 * value from the held Provider and hands it to the static injectNavigator, which does the plain
 * field assignment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewDetailFragment_MembersInjector implements MembersInjector<ReviewDetailFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public ReviewDetailFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ReviewDetailFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new ReviewDetailFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ReviewDetailFragment instance) {
    // Calls get on every injection, so whether fragments share one navigator is decided by the
    // provider passed in, not by this class.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(ReviewDetailFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
