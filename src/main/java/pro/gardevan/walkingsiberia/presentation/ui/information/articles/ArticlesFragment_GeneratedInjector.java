/*
 * Declares the component entry point Hilt uses to inject ArticlesFragment fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles;

public interface ArticlesFragment_GeneratedInjector {
  void injectArticlesFragment(ArticlesFragment articlesFragment);
}
