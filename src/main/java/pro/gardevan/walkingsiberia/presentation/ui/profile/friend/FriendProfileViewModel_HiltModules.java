/*
 * Registers FriendProfileViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to the key set. BindsModule binds the view model into the map under that same
 * string. The two literals must stay equal, or the key set and the map entry no longer refer to
 * the same model.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FriendProfileViewModel_HiltModules {
  /**
   * Not instantiable: the class only groups the two Dagger modules.
   */
  private FriendProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.profile.friend.FriendProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.profile.friend.FriendProfileViewModel")
    public abstract ViewModel binds(FriendProfileViewModel vm);
  }
}
