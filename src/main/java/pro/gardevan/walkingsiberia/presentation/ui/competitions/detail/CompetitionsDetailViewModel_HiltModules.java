/*
 * Registers CompetitionsDetailViewModel with Hilt's ViewModel map. BindsModule binds the class
 * into a map under its fully qualified name, and KeyModule contributes that same name to the key
 * set.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompetitionsDetailViewModel_HiltModules {
  /**
   * Private constructor: the class only groups the two modules.
   */
  private CompetitionsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string equals the one KeyModule returns, so the entry can be found by that name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.competitions.detail.CompetitionsDetailViewModel")
    public abstract ViewModel binds(CompetitionsDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.competitions.detail.CompetitionsDetailViewModel";
    }
  }
}
