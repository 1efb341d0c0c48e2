/*
 * Exposes the key string from GeneralRatingViewModel_HiltModules.KeyModule as a Factory through
 * one shared instance.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.general;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GeneralRatingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GeneralRatingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null, so a null key never
    // enters the key set.
    return Preconditions.checkNotNullFromProvides(GeneralRatingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GeneralRatingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeneralRatingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
