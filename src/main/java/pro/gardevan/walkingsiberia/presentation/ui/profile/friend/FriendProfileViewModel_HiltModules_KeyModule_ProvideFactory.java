/*
 * Wraps KeyModule.provide in a Dagger Factory of String. get delegates to the static provide,
 * which passes the module's string through checkNotNullFromProvides, so a null would fail at once
 * rather than reach the key set. create returns the single instance held in a lazily loaded holder
 * class.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FriendProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FriendProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FriendProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FriendProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
