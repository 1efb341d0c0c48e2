/*
 * Registers EnterCodeViewModel for Hilt's view model lookup. BindsModule maps the view model into
 * a ViewModel map under its fully qualified class name. KeyModule contributes that same name to a
 * key set, and the two literals are identical.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnterCodeViewModel_HiltModules {
  private EnterCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.code.EnterCodeViewModel")
    public abstract ViewModel binds(EnterCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        // Must match the StringKey literal in BindsModule so the key set and the map stay in step.
        return "pro.gardevan.walkingsiberia.presentation.ui.code.EnterCodeViewModel";
    }
  }
}
