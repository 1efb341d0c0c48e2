/*
 * Registers FriendsViewModel with Hilt's view-model lookup under its fully qualified class name.
 * KeyModule adds that name to the set of known view-model keys, and BindsModule maps the same
 * string to the view model. The two strings are identical, and lookup by name relies on that.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.friends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FriendsViewModel_HiltModules {
  private FriendsViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.statistics.friends.FriendsViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no wrapper: the map entry is the FriendsViewModel itself, exposed as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.statistics.friends.FriendsViewModel")
    public abstract ViewModel binds(FriendsViewModel vm);
  }
}
