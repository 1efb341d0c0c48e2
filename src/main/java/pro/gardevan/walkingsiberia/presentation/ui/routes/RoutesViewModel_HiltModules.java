/*
 * Registers RoutesViewModel with Hilt's view-model map in two parts: BindsModule puts the instance
 * into the map under its fully qualified class name, and KeyModule adds the same name to the key
 * set. The two strings must stay identical, or the key set and the map disagree about which view
 * model exists.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoutesViewModel_HiltModules {
  /**
   * The private constructor keeps the class from being instantiated; it only groups the two
   * modules.
   */
  private RoutesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.routes.RoutesViewModel")
    public abstract ViewModel binds(RoutesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.routes.RoutesViewModel";
    }
  }
}
