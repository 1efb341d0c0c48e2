/*
 * Builds NotificationsViewModel instances from a SavedStateHandle provider and four notification
 * use case providers. The constructor only stores the providers. get pulls one value from each, in
 * parameter order, and passes them to newInstance, which calls the view model constructor. The
 * static create and newInstance methods give access to the factory and the view model without an
 * existing instance of this class.
 */
package pro.gardevan.walkingsiberia.presentation.ui.notifications;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.notifications.GetNotificationsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.notifications.HideAllNotificationsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.notifications.HideNotificationUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.notifications.ReadNotificationUseCase;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * The SavedStateHandle comes from a provider like the use cases do, so each get call receives
   * whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;

  private final Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;

  private final Provider<HideNotificationUseCase> hideNotificationUseCaseProvider;

  private final Provider<HideAllNotificationsUseCase> hideAllNotificationsUseCaseProvider;

  public NotificationsViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<HideNotificationUseCase> hideNotificationUseCaseProvider,
      Provider<HideAllNotificationsUseCase> hideAllNotificationsUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getNotificationsUseCaseProvider = getNotificationsUseCaseProvider;
    this.readNotificationUseCaseProvider = readNotificationUseCaseProvider;
    this.hideNotificationUseCaseProvider = hideNotificationUseCaseProvider;
    this.hideAllNotificationsUseCaseProvider = hideAllNotificationsUseCaseProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // The state handle is fetched first, then the four use cases, matching the parameter order of
    // NotificationsViewModel's constructor. A throwing provider aborts before any later provider
    // is asked.
    return newInstance(stateProvider.get(), getNotificationsUseCaseProvider.get(), readNotificationUseCaseProvider.get(), hideNotificationUseCaseProvider.get(), hideAllNotificationsUseCaseProvider.get());
  }

  public static NotificationsViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider,
      Provider<ReadNotificationUseCase> readNotificationUseCaseProvider,
      Provider<HideNotificationUseCase> hideNotificationUseCaseProvider,
      Provider<HideAllNotificationsUseCase> hideAllNotificationsUseCaseProvider) {
    return new NotificationsViewModel_Factory(stateProvider, getNotificationsUseCaseProvider, readNotificationUseCaseProvider, hideNotificationUseCaseProvider, hideAllNotificationsUseCaseProvider);
  }

  /**
   * Passes values through unchecked, so the view model constructor sees exactly what the caller
   * supplies, nulls included.
   */
  public static NotificationsViewModel newInstance(SavedStateHandle state,
      GetNotificationsUseCase getNotificationsUseCase,
      ReadNotificationUseCase readNotificationUseCase,
      HideNotificationUseCase hideNotificationUseCase,
      HideAllNotificationsUseCase hideAllNotificationsUseCase) {
    return new NotificationsViewModel(state, getNotificationsUseCase, readNotificationUseCase, hideNotificationUseCase, hideAllNotificationsUseCase);
  }
}
