/*
 * Wraps the class-name string from KeyModule as a Dagger factory with one lazily created shared
 * instance. provide calls the module method and passes the result through
 * checkNotNullFromProvides, which throws rather than returning null.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticlesDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticlesDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArticlesDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class loading creates INSTANCE exactly once.
   */
  private static final class InstanceHolder {
    private static final ArticlesDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticlesDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
