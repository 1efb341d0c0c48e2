/*
 * Supplies the AddMembersViewModel key string from KeyModule.provide. checkNotNullFromProvides
 * rejects a null result.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddMembersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddMembersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller. The holder class
    // creates that instance lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddMembersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddMembersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMembersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
