/*
 * Exposes the class-name string from KeyModule as a Dagger factory through one shared instance.
 * provide calls the module method and passes the result through checkNotNullFromProvides, which
 * throws rather than passing a null on.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticlesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticlesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArticlesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ArticlesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticlesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
