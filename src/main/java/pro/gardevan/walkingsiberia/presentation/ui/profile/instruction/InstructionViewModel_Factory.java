/*
 * Supplies InstructionViewModel objects, which need no dependencies. Both get and newInstance
 * construct a new one on every call, while create returns one shared factory.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.instruction;

import dagger.internal.Factory;

public final class InstructionViewModel_Factory implements Factory<InstructionViewModel> {
  @Override
  public InstructionViewModel get() {
    return newInstance();
  }

  public static InstructionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstructionViewModel newInstance() {
    return new InstructionViewModel();
  }

  /**
   * Defers building the shared factory until create first runs; JVM class initialization makes
   * that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final InstructionViewModel_Factory INSTANCE = new InstructionViewModel_Factory();
  }
}
