/*
 * Fills the adapter and navigator fields of an ArticlesFragment from Dagger providers. The
 * constructor or create stores the two providers. injectMembers then asks each provider for a
 * value and writes it straight into the fragment's fields, adapter first and navigator second. The
 * static inject methods let other code set one field on its own.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.ArticlesAdapter;

public final class ArticlesFragment_MembersInjector implements MembersInjector<ArticlesFragment> {
  private final Provider<ArticlesAdapter> articlesAdapterProvider;

  private final Provider<AppNavigator> navigatorProvider;

  public ArticlesFragment_MembersInjector(Provider<ArticlesAdapter> articlesAdapterProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.articlesAdapterProvider = articlesAdapterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ArticlesFragment> create(
      Provider<ArticlesAdapter> articlesAdapterProvider, Provider<AppNavigator> navigatorProvider) {
    return new ArticlesFragment_MembersInjector(articlesAdapterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ArticlesFragment instance) {
    // Each call fetches from the provider, so the scoping of the bindings decides whether
    // instances are shared or fresh.
    injectArticlesAdapter(instance, articlesAdapterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectArticlesAdapter(ArticlesFragment instance,
      ArticlesAdapter articlesAdapter) {
    instance.articlesAdapter = articlesAdapter;
  }

  public static void injectNavigator(ArticlesFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
