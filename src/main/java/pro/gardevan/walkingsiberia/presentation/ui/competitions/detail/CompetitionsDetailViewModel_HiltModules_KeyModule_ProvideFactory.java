/*
 * Exposes KeyModule's class-name string as a Factory. create returns a single shared instance from
 * a holder class, and get and provide both delegate to KeyModule.provide with a null check.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompetitionsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompetitionsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CompetitionsDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompetitionsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitionsDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
