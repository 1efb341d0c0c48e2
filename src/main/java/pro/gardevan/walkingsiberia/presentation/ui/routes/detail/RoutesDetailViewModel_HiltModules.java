/*
 * Registers RoutesDetailViewModel with Hilt's view-model map: BindsModule puts the instance into
 * the map under its fully qualified class name, and KeyModule adds that same name to the key set.
 * Both strings must match exactly for the key set and the map to agree.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoutesDetailViewModel_HiltModules {
  /**
   * Never instantiated; the class only groups the two modules.
   */
  private RoutesDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.routes.detail.RoutesDetailViewModel")
    public abstract ViewModel binds(RoutesDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above; changing one string without the other puts the
      // key set and the map out of step.
      return "pro.gardevan.walkingsiberia.presentation.ui.routes.detail.RoutesDetailViewModel";
    }
  }
}
