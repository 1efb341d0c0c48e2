/*
 * Registers ArticlesDetailViewModel with Hilt's view model lookup. BindsModule maps the fully
 * qualified class name to this view model, and KeyModule adds the same name to the key set. If the
 * two strings differ, Hilt cannot match the key to its binding.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticlesDetailViewModel_HiltModules {
  /**
   * The private constructor makes the class non-instantiable, so it only holds the nested modules.
   */
  private ArticlesDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail.ArticlesDetailViewModel")
    public abstract ViewModel binds(ArticlesDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail.ArticlesDetailViewModel";
    }
  }
}
