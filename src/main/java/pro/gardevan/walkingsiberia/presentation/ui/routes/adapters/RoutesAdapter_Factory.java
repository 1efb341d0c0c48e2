/*
 * Creates RoutesAdapter objects with no dependencies. create returns one shared factory held by
 * InstanceHolder, and each get or newInstance call returns a new adapter.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.adapters;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoutesAdapter_Factory implements Factory<RoutesAdapter> {
  @Override
  public RoutesAdapter get() {
    return newInstance();
  }

  public static RoutesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoutesAdapter newInstance() {
    return new RoutesAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to the holder, once and thread-safely.
     */
    private static final RoutesAdapter_Factory INSTANCE = new RoutesAdapter_Factory();
  }
}
