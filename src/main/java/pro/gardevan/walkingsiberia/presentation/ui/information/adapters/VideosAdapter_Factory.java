/*
 * Supplies a new VideosAdapter on every get call, from one shared, stateless Dagger factory.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters;

import dagger.internal.Factory;

public final class VideosAdapter_Factory implements Factory<VideosAdapter> {
  @Override
  public VideosAdapter get() {
    return newInstance();
  }

  public static VideosAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideosAdapter newInstance() {
    return new VideosAdapter();
  }

  /**
   * This lazy holder lets the JVM build INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final VideosAdapter_Factory INSTANCE = new VideosAdapter_Factory();
  }
}
