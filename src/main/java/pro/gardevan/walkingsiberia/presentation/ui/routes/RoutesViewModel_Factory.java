/*
 * Builds a RoutesViewModel from a SavedStateHandle and eight use cases, each supplied by its own
 * Provider. The constructor only stores the nine providers, and nothing is resolved until get. get
 * asks every provider once and passes the results to newInstance in the order of the
 * RoutesViewModel constructor. create is a static shortcut for the constructor, and newInstance
 * lets a caller that already holds the nine values skip the providers. Every get call therefore
 * produces a new RoutesViewModel.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.cities.GetCitiesUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.cities.GetUserCityUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadBooleanValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteBooleanValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.friends.SyncContactsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.notifications.GetNotificationsCountUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.routes.GetRoutesUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.walk.SendWalkUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoutesViewModel_Factory implements Factory<RoutesViewModel> {
  // Held as a Provider like the use cases, so each get call receives the handle current at that
  // moment rather than one fixed when the factory was built.
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetRoutesUseCase> getRoutesUseCaseProvider;

  private final Provider<SyncContactsUseCase> syncContactsUseCaseProvider;

  private final Provider<SendWalkUseCase> sendWalkUseCaseProvider;

  private final Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider;

  private final Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider;

  private final Provider<GetNotificationsCountUseCase> getNotificationsCountUseCaseProvider;

  private final Provider<GetCitiesUseCase> getCitiesUseCaseProvider;

  private final Provider<GetUserCityUseCase> getUserCityUseCaseProvider;

  // Only stores the providers, so building the factory resolves nothing, and a provider that fails
  // does so only when get runs.
  public RoutesViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetRoutesUseCase> getRoutesUseCaseProvider,
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider,
      Provider<SendWalkUseCase> sendWalkUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider,
      Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider,
      Provider<GetNotificationsCountUseCase> getNotificationsCountUseCaseProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<GetUserCityUseCase> getUserCityUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getRoutesUseCaseProvider = getRoutesUseCaseProvider;
    this.syncContactsUseCaseProvider = syncContactsUseCaseProvider;
    this.sendWalkUseCaseProvider = sendWalkUseCaseProvider;
    this.writeBooleanValueUseCaseProvider = writeBooleanValueUseCaseProvider;
    this.readBooleanValueUseCaseProvider = readBooleanValueUseCaseProvider;
    this.getNotificationsCountUseCaseProvider = getNotificationsCountUseCaseProvider;
    this.getCitiesUseCaseProvider = getCitiesUseCaseProvider;
    this.getUserCityUseCaseProvider = getUserCityUseCaseProvider;
  }

  @Override
  public RoutesViewModel get() {
    // The nine arguments have nine distinct types, so passing them in the wrong order fails to
    // compile instead of wiring the wrong use case.
    return newInstance(stateProvider.get(), getRoutesUseCaseProvider.get(), syncContactsUseCaseProvider.get(), sendWalkUseCaseProvider.get(), writeBooleanValueUseCaseProvider.get(), readBooleanValueUseCaseProvider.get(), getNotificationsCountUseCaseProvider.get(), getCitiesUseCaseProvider.get(), getUserCityUseCaseProvider.get());
  }

  // Returns a new factory on every call; unlike the no-argument factories in this package, nothing
  // is cached here.
  public static RoutesViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<GetRoutesUseCase> getRoutesUseCaseProvider,
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider,
      Provider<SendWalkUseCase> sendWalkUseCaseProvider,
      Provider<WriteBooleanValueUseCase> writeBooleanValueUseCaseProvider,
      Provider<ReadBooleanValueUseCase> readBooleanValueUseCaseProvider,
      Provider<GetNotificationsCountUseCase> getNotificationsCountUseCaseProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<GetUserCityUseCase> getUserCityUseCaseProvider) {
    return new RoutesViewModel_Factory(stateProvider, getRoutesUseCaseProvider, syncContactsUseCaseProvider, sendWalkUseCaseProvider, writeBooleanValueUseCaseProvider, readBooleanValueUseCaseProvider, getNotificationsCountUseCaseProvider, getCitiesUseCaseProvider, getUserCityUseCaseProvider);
  }

  // get funnels through this method, so the RoutesViewModel constructor is called in only one
  // place in this class.
  public static RoutesViewModel newInstance(SavedStateHandle state,
      GetRoutesUseCase getRoutesUseCase, SyncContactsUseCase syncContactsUseCase,
      SendWalkUseCase sendWalkUseCase, WriteBooleanValueUseCase writeBooleanValueUseCase,
      ReadBooleanValueUseCase readBooleanValueUseCase,
      GetNotificationsCountUseCase getNotificationsCountUseCase, GetCitiesUseCase getCitiesUseCase,
      GetUserCityUseCase getUserCityUseCase) {
    // Values are passed straight through with no null checks in this class.
    return new RoutesViewModel(state, getRoutesUseCase, syncContactsUseCase, sendWalkUseCase, writeBooleanValueUseCase, readBooleanValueUseCase, getNotificationsCountUseCase, getCitiesUseCase, getUserCityUseCase);
  }
}
