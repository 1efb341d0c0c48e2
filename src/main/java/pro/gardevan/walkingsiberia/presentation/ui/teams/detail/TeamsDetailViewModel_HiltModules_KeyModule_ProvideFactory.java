/*
 * Supplies the TeamsDetailViewModel key string to Dagger through one shared factory that
 * InstanceHolder creates on first use. get simply delegates to provide.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, instead of letting a null enter the key set.
    return Preconditions.checkNotNullFromProvides(TeamsDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TeamsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
