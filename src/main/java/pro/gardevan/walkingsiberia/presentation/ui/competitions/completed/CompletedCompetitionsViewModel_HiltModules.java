/*
 * Registers CompletedCompetitionsViewModel with Hilt's view model lookup. BindsModule puts the
 * view model into the HiltViewModelMap under its fully qualified class name, and KeyModule adds
 * that same name to the key set. The two strings must therefore stay identical.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.completed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompletedCompetitionsViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for the two modules only.
   */
  private CompletedCompetitionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.competitions.completed.CompletedCompetitionsViewModel")
    public abstract ViewModel binds(CompletedCompetitionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.competitions.completed.CompletedCompetitionsViewModel";
    }
  }
}
