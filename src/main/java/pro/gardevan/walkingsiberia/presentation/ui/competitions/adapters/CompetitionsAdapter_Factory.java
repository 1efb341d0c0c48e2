/*
 * Supplies CompetitionsAdapter objects to Dagger. Each get call returns a new adapter, and create
 * returns the same factory every time, built lazily in InstanceHolder.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters;

import dagger.internal.Factory;

public final class CompetitionsAdapter_Factory implements Factory<CompetitionsAdapter> {
  @Override
  public CompetitionsAdapter get() {
    return newInstance();
  }

  public static CompetitionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callers that need no factory can call this directly to get a fresh adapter.
   */
  public static CompetitionsAdapter newInstance() {
    return new CompetitionsAdapter();
  }

  private static final class InstanceHolder {
    private static final CompetitionsAdapter_Factory INSTANCE = new CompetitionsAdapter_Factory();
  }
}
