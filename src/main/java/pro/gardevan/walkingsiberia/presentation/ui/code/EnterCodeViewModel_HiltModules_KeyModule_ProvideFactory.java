/*
 * Supplies the EnterCodeViewModel key string from KeyModule.provide to Dagger as a
 * Factory<String>. create always returns one shared instance from a nested holder class. get and
 * provide both pass through checkNotNullFromProvides, which throws if the module method returns
 * null.
 */
package pro.gardevan.walkingsiberia.presentation.ui.code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnterCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first create call.
   */
  private static final class InstanceHolder {
    private static final EnterCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
