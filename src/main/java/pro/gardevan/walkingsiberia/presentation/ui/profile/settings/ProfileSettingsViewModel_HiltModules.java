/*
 * Registers ProfileSettingsViewModel with Hilt's ViewModel lookup. BindsModule binds the instance
 * into a map of ViewModels keyed by its fully qualified class name. KeyModule contributes the same
 * name to the key set that accompanies that map.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileSettingsViewModel_HiltModules {
  private ProfileSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.profile.settings.ProfileSettingsViewModel")
    public abstract ViewModel binds(ProfileSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds exactly, or the key set and the map disagree
      // about this class.
      return "pro.gardevan.walkingsiberia.presentation.ui.profile.settings.ProfileSettingsViewModel";
    }
  }
}
