/*
 * Fills the navigator and notificationsAdapter fields of a NotificationsFragment from two
 * providers. injectMembers reads each provider once per call, navigator first and then the
 * adapter. It passes the values to static setters, which can also be called on their own.
 */
package pro.gardevan.walkingsiberia.presentation.ui.notifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters.NotificationsAdapter;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Each injection calls get on this provider, so whether fragments share one adapter depends on
   * what the provider returns.
   */
  private final Provider<NotificationsAdapter> notificationsAdapterProvider;

  public NotificationsFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<NotificationsAdapter> notificationsAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.notificationsAdapterProvider = notificationsAdapterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<NotificationsAdapter> notificationsAdapterProvider) {
    return new NotificationsFragment_MembersInjector(navigatorProvider, notificationsAdapterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // If the navigator provider throws, the adapter field is left unset because the second step
    // never runs.
    injectNavigator(instance, navigatorProvider.get());
    injectNotificationsAdapter(instance, notificationsAdapterProvider.get());
  }

  public static void injectNavigator(NotificationsFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNotificationsAdapter(NotificationsFragment instance,
      NotificationsAdapter notificationsAdapter) {
    // Direct field write; a null adapter is stored without complaint.
    instance.notificationsAdapter = notificationsAdapter;
  }
}
