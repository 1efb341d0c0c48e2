/*
 * Sets the navigator field of a WriteReviewFragment. injectMembers obtains an AppNavigator from
 * the held Provider and passes it to the static injectNavigator, which assigns it directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.write;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WriteReviewFragment_MembersInjector implements MembersInjector<WriteReviewFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public WriteReviewFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WriteReviewFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new WriteReviewFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(WriteReviewFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  // Assigns the field directly, so the fragment's navigator must be accessible from this package
  // rather than private.
  public static void injectNavigator(WriteReviewFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
