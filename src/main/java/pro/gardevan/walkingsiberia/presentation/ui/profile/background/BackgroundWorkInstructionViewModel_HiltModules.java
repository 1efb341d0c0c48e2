/*
 * Registers BackgroundWorkInstructionViewModel with Hilt's view-model lookup in two halves.
 * KeyModule contributes the fully qualified class name to the key set. BindsModule binds the view
 * model into the map under that same string. Renaming or moving the class requires changing both
 * literals together, or the key no longer matches the map entry.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.background;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BackgroundWorkInstructionViewModel_HiltModules {
  /**
   * The private constructor prevents instances, since only the nested modules matter.
   */
  private BackgroundWorkInstructionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.profile.background.BackgroundWorkInstructionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.profile.background.BackgroundWorkInstructionViewModel")
    public abstract ViewModel binds(BackgroundWorkInstructionViewModel vm);
  }
}
