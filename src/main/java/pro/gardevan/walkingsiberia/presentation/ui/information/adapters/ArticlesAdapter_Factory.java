/*
 * Supplies a new ArticlesAdapter on every get call, from one shared, stateless Dagger factory.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters;

import dagger.internal.Factory;

public final class ArticlesAdapter_Factory implements Factory<ArticlesAdapter> {
  @Override
  public ArticlesAdapter get() {
    return newInstance();
  }

  public static ArticlesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticlesAdapter newInstance() {
    return new ArticlesAdapter();
  }

  /**
   * This lazy holder lets the JVM build INSTANCE once, on the first create call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final ArticlesAdapter_Factory INSTANCE = new ArticlesAdapter_Factory();
  }
}
