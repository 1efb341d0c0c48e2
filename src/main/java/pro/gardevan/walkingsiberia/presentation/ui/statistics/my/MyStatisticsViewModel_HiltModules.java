/*
 * Registers MyStatisticsViewModel with Hilt's view-model lookup under its fully qualified class
 * name. KeyModule adds the name to the key set, and BindsModule places the view model in the map
 * under the identical string.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.my;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyStatisticsViewModel_HiltModules {
  private MyStatisticsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.statistics.my.MyStatisticsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no wrapper: the map entry is the MyStatisticsViewModel itself, exposed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.statistics.my.MyStatisticsViewModel")
    public abstract ViewModel binds(MyStatisticsViewModel vm);
  }
}
