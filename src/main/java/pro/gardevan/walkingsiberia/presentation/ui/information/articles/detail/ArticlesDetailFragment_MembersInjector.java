/*
 * Sets the navigator field of an ArticlesDetailFragment from a Dagger provider. The constructor or
 * create stores the provider. injectMembers fetches one navigator per call and writes it through
 * injectNavigator, which other code can also call directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

public final class ArticlesDetailFragment_MembersInjector implements MembersInjector<ArticlesDetailFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public ArticlesDetailFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ArticlesDetailFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new ArticlesDetailFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ArticlesDetailFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(ArticlesDetailFragment instance, AppNavigator navigator) {
    // This writes the field directly, so navigator must be visible to this package and cannot be
    // private.
    instance.navigator = navigator;
  }
}
