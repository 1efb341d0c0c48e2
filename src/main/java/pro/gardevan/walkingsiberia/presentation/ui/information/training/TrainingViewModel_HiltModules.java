/*
 * Registers TrainingViewModel with Hilt's view-model lookup: one module adds its class name to a
 * key set, and the other binds the class into a map under the same string.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.training;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrainingViewModel_HiltModules {
  private TrainingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey in BindsModule, since the set and the map are matched by this
      // name.
      return "pro.gardevan.walkingsiberia.presentation.ui.information.training.TrainingViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.information.training.TrainingViewModel")
    public abstract ViewModel binds(TrainingViewModel vm);
  }
}
