/*
 * Supplies a new ExpertsAdapter on every get call, from one shared, stateless Dagger factory.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters;

import dagger.internal.Factory;

public final class ExpertsAdapter_Factory implements Factory<ExpertsAdapter> {
  @Override
  public ExpertsAdapter get() {
    return newInstance();
  }

  public static ExpertsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpertsAdapter newInstance() {
    return new ExpertsAdapter();
  }

  /**
   * This lazy holder lets the JVM build INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final ExpertsAdapter_Factory INSTANCE = new ExpertsAdapter_Factory();
  }
}
