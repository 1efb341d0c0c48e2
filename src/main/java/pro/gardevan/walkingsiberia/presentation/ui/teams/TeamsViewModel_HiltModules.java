/*
 * Registers TeamsViewModel for Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to the key set, and BindsModule binds the view model into the ViewModel map under
 * that same string.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TeamsViewModel_HiltModules {
  private TeamsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.teams.TeamsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.teams.TeamsViewModel")
    public abstract ViewModel binds(TeamsViewModel vm);
  }
}
