/*
 * Wraps KeyModule.provide as a Dagger factory for the InstructionViewModel key string, with one
 * shared factory reached through create.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.instruction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstructionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InstructionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(InstructionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on first use of create, with thread safety from JVM class initialization.
     */
    private static final InstructionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstructionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
