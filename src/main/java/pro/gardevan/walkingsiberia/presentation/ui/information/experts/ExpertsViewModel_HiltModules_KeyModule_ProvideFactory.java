/*
 * Supplies the ExpertsViewModel key string through one shared factory object. create returns the
 * InstanceHolder singleton, which the JVM builds on first access. provide fails fast if the module
 * method returns null, otherwise it returns the string unchanged.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpertsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpertsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExpertsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExpertsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpertsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
