/*
 * Registers CreateAccountSecondStepViewModel for Hilt's view model lookup through two modules.
 * BindsModule puts the view model into a ViewModel map keyed by its fully qualified class name.
 * KeyModule adds the same name to a key set. Both strings are identical literals.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.secondary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateAccountSecondStepViewModel_HiltModules {
  /**
   * Private so this holder of the two nested modules is never instantiated.
   */
  private CreateAccountSecondStepViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the concrete view model to ViewModel without a provider method, keyed by the
     * literal below.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.account.secondary.CreateAccountSecondStepViewModel")
    public abstract ViewModel binds(CreateAccountSecondStepViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
        // Must stay identical to the StringKey literal above so the key set and the map agree.
        return "pro.gardevan.walkingsiberia.presentation.ui.account.secondary.CreateAccountSecondStepViewModel";
    }
  }
}
