/*
 * Builds ArticlesViewModel instances for Dagger and passes in the articles use case. The provider
 * is stored once. Every get call pulls a use case from it and hands it to newInstance, which calls
 * the constructor.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.articles.GetArticlesUseCase;

public final class ArticlesViewModel_Factory implements Factory<ArticlesViewModel> {
  private final Provider<GetArticlesUseCase> getArticlesUseCaseProvider;

  public ArticlesViewModel_Factory(Provider<GetArticlesUseCase> getArticlesUseCaseProvider) {
    this.getArticlesUseCaseProvider = getArticlesUseCaseProvider;
  }

  @Override
  public ArticlesViewModel get() {
    // The provider lookup happens on each get call, not when the factory is built, so the use case
    // is resolved lazily.
    return newInstance(getArticlesUseCaseProvider.get());
  }

  public static ArticlesViewModel_Factory create(
      Provider<GetArticlesUseCase> getArticlesUseCaseProvider) {
    return new ArticlesViewModel_Factory(getArticlesUseCaseProvider);
  }

  public static ArticlesViewModel newInstance(GetArticlesUseCase getArticlesUseCase) {
    return new ArticlesViewModel(getArticlesUseCase);
  }
}
