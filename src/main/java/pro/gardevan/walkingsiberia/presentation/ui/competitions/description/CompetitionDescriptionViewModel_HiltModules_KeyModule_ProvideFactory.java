/*
 * Supplies KeyModule's class-name string as a Factory. create always returns one shared instance
 * held by a holder class, and both get and provide reject a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.description;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompetitionDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompetitionDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CompetitionDescriptionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access from create, so the single instance is built
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CompetitionDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
