/*
 * Supplies CompetitionDescriptionAdapter objects through Dagger's Factory interface. Each get call
 * builds a new adapter through newInstance, while create always returns the one shared factory.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters;

import dagger.internal.Factory;

public final class CompetitionDescriptionAdapter_Factory implements Factory<CompetitionDescriptionAdapter> {
  @Override
  public CompetitionDescriptionAdapter get() {
    return newInstance();
  }

  public static CompetitionDescriptionAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompetitionDescriptionAdapter newInstance() {
    return new CompetitionDescriptionAdapter();
  }

  /**
   * The JVM initializes this nested class on first use, so the shared factory is only built when
   * create first runs.
   */
  private static final class InstanceHolder {
    private static final CompetitionDescriptionAdapter_Factory INSTANCE = new CompetitionDescriptionAdapter_Factory();
  }
}
