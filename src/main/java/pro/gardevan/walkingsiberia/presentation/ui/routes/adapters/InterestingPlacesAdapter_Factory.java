/*
 * Creates InterestingPlacesAdapter objects, which need no dependencies. The factory itself is one
 * lazily created object shared through create, while each get or newInstance call builds a new
 * adapter.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.adapters;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterestingPlacesAdapter_Factory implements Factory<InterestingPlacesAdapter> {
  @Override
  public InterestingPlacesAdapter get() {
    return newInstance();
  }

  public static InterestingPlacesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterestingPlacesAdapter newInstance() {
    return new InterestingPlacesAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which the JVM does once, thread-safely.
     */
    private static final InterestingPlacesAdapter_Factory INSTANCE = new InterestingPlacesAdapter_Factory();
  }
}
