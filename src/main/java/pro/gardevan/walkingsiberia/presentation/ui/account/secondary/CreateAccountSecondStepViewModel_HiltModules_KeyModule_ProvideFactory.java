/*
 * Supplies the CreateAccountSecondStepViewModel key string from KeyModule.provide to Dagger as a
 * Factory<String>. create always returns one shared instance held in a nested class. Both get and
 * the static provide route through checkNotNullFromProvides, which throws if the module method
 * returns null.
 */
package pro.gardevan.walkingsiberia.presentation.ui.account.secondary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateAccountSecondStepViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateAccountSecondStepViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateAccountSecondStepViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when this class is first initialized, on the first create call, and JVM
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final CreateAccountSecondStepViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAccountSecondStepViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
