/*
 * Supplies the EditTeamViewModel key string to Dagger through one shared factory that
 * InstanceHolder creates on first use. get just delegates to provide.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(EditTeamViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
