/*
 * Exposes KeyModule.provide to Dagger as a Factory of String. Both get and the static provide
 * return the view model's key via checkNotNullFromProvides, which throws if the module method
 * returns null. create returns one shared factory built lazily in InstanceHolder.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.current;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrentCompetitionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CurrentCompetitionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CurrentCompetitionsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CurrentCompetitionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrentCompetitionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
