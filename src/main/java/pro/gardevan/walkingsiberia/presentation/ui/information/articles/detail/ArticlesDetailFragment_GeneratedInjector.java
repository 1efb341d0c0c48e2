/*
 * Declares the component entry point Hilt uses to inject ArticlesDetailFragment fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail;

public interface ArticlesDetailFragment_GeneratedInjector {
  void injectArticlesDetailFragment(ArticlesDetailFragment articlesDetailFragment);
}
