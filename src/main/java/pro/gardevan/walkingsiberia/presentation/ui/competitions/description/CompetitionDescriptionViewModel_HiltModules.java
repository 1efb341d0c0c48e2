/*
 * Registers CompetitionDescriptionViewModel with Hilt's ViewModel lookup. BindsModule puts the
 * instance into a map keyed by its fully qualified class name, and KeyModule adds the same name to
 * a key set, so a name found in the set also finds its map entry.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.description;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CompetitionDescriptionViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private CompetitionDescriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.competitions.description.CompetitionDescriptionViewModel")
    public abstract ViewModel binds(CompetitionDescriptionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.competitions.description.CompetitionDescriptionViewModel";
    }
  }
}
