/*
 * Exposes KeyModule.provide to Dagger as a Factory of String. Both get and the static provide
 * return the view model's key through checkNotNullFromProvides, which throws if the module method
 * returns null. create hands out one shared factory held lazily in InstanceHolder.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.completed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompletedCompetitionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompletedCompetitionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CompletedCompetitionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompletedCompetitionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompletedCompetitionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
