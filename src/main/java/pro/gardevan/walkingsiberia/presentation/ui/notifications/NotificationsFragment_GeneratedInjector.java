/*
 * Declares the single hook through which a NotificationsFragment receives its injected members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
