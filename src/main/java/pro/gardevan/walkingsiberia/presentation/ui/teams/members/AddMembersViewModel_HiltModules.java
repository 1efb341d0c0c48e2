/*
 * Registers AddMembersViewModel with Hilt's ViewModel lookup under one string key, the class's
 * fully qualified name. BindsModule puts the ViewModel into the map under that key, and KeyModule
 * adds the same key to the key set. The two string literals must stay identical.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddMembersViewModel_HiltModules {
  private AddMembersViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.teams.members.AddMembersViewModel")
    public abstract ViewModel binds(AddMembersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.teams.members.AddMembersViewModel";
    }
  }
}
