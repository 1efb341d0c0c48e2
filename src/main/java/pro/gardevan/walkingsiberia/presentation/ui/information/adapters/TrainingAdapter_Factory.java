/*
 * Supplies a new TrainingAdapter on every get call, from one shared, stateless Dagger factory.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters;

import dagger.internal.Factory;

public final class TrainingAdapter_Factory implements Factory<TrainingAdapter> {
  @Override
  public TrainingAdapter get() {
    return newInstance();
  }

  public static TrainingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrainingAdapter newInstance() {
    return new TrainingAdapter();
  }

  /**
   * This lazy holder lets the JVM build INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final TrainingAdapter_Factory INSTANCE = new TrainingAdapter_Factory();
  }
}
