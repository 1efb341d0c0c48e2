/*
 * Supplies NotificationsAdapter objects to Dagger: get() builds a new adapter on every call, while
 * create() returns one shared factory kept in a holder class that the JVM loads on first use.
 */
package pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters;

import dagger.internal.Factory;

public final class NotificationsAdapter_Factory implements Factory<NotificationsAdapter> {
  @Override
  public NotificationsAdapter get() {
    return newInstance();
  }

  public static NotificationsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationsAdapter newInstance() {
    return new NotificationsAdapter();
  }

  private static final class InstanceHolder {
    private static final NotificationsAdapter_Factory INSTANCE = new NotificationsAdapter_Factory();
  }
}
