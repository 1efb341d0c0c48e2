/*
 * Registers ProfileViewModel with Hilt through two Dagger modules: BindsModule binds it into the
 * view model map under its fully qualified class name, and KeyModule contributes that same name to
 * the key set.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must stay identical to the StringKey on binds above, so both registrations
      // name the same view model.
      return "pro.gardevan.walkingsiberia.presentation.ui.profile.ProfileViewModel";
    }
  }
}
