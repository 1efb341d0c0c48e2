/*
 * Registers InstructionViewModel with Hilt's ViewModel lookup in two parts. BindsModule puts the
 * instance into a map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a key set.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.instruction;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InstructionViewModel_HiltModules {
  private InstructionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.profile.instruction.InstructionViewModel")
    public abstract ViewModel binds(InstructionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character, or the key set and
      // the map entry name different classes.
      return "pro.gardevan.walkingsiberia.presentation.ui.profile.instruction.InstructionViewModel";
    }
  }
}
