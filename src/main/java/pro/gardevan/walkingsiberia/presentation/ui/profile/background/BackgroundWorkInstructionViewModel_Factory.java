/*
 * Supplies BackgroundWorkInstructionViewModel objects, which need no dependencies. create returns
 * one shared factory from a holder class initialised by the JVM on first access. get and
 * newInstance each construct a new view model.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.background;

import dagger.internal.Factory;

public final class BackgroundWorkInstructionViewModel_Factory implements Factory<BackgroundWorkInstructionViewModel> {
  @Override
  public BackgroundWorkInstructionViewModel get() {
    return newInstance();
  }

  public static BackgroundWorkInstructionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackgroundWorkInstructionViewModel newInstance() {
    return new BackgroundWorkInstructionViewModel();
  }

  private static final class InstanceHolder {
    private static final BackgroundWorkInstructionViewModel_Factory INSTANCE = new BackgroundWorkInstructionViewModel_Factory();
  }
}
