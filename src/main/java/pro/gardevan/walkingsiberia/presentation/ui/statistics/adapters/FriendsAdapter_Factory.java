/*
 * Supplies a new FriendsAdapter on each get call through one shared factory object that holds no
 * state of its own.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.adapters;

import dagger.internal.Factory;

public final class FriendsAdapter_Factory implements Factory<FriendsAdapter> {
  @Override
  public FriendsAdapter get() {
    return newInstance();
  }

  public static FriendsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FriendsAdapter newInstance() {
    return new FriendsAdapter();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily, exactly once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final FriendsAdapter_Factory INSTANCE = new FriendsAdapter_Factory();
  }
}
