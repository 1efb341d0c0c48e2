/*
 * Builds ArticlesDetailViewModel instances for Dagger from two use cases, one that fetches an
 * article by id and one that records an article view. The providers are stored at construction.
 * Each get call asks both providers for a value and passes the results to newInstance in
 * constructor order, with the fetch use case first and the view use case second.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.articles.AddArticleViewUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.articles.GetArticleByIdUseCase;

public final class ArticlesDetailViewModel_Factory implements Factory<ArticlesDetailViewModel> {
  private final Provider<GetArticleByIdUseCase> getArticleByIdUseCaseProvider;

  private final Provider<AddArticleViewUseCase> addArticleViewUseCaseProvider;

  public ArticlesDetailViewModel_Factory(
      Provider<GetArticleByIdUseCase> getArticleByIdUseCaseProvider,
      Provider<AddArticleViewUseCase> addArticleViewUseCaseProvider) {
    this.getArticleByIdUseCaseProvider = getArticleByIdUseCaseProvider;
    this.addArticleViewUseCaseProvider = addArticleViewUseCaseProvider;
  }

  @Override
  public ArticlesDetailViewModel get() {
    // The arguments keep the constructor's parameter order; swapping them would not compile,
    // because the two types differ.
    return newInstance(getArticleByIdUseCaseProvider.get(), addArticleViewUseCaseProvider.get());
  }

  public static ArticlesDetailViewModel_Factory create(
      Provider<GetArticleByIdUseCase> getArticleByIdUseCaseProvider,
      Provider<AddArticleViewUseCase> addArticleViewUseCaseProvider) {
    return new ArticlesDetailViewModel_Factory(getArticleByIdUseCaseProvider, addArticleViewUseCaseProvider);
  }

  public static ArticlesDetailViewModel newInstance(GetArticleByIdUseCase getArticleByIdUseCase,
      AddArticleViewUseCase addArticleViewUseCase) {
    return new ArticlesDetailViewModel(getArticleByIdUseCase, addArticleViewUseCase);
  }
}
