/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get delegates to the static provide,
 * which rejects a null result from the module before returning the view model key.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.primary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountFirstStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateAccountFirstStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateAccountFirstStepViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared factory, which the JVM creates when create() first touches
   * InstanceHolder; the factory keeps no state, so every caller can share it.
   */
  private static final class InstanceHolder {
    private static final CreateAccountFirstStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountFirstStepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
