/*
 * Supplies TeamsRemoteDataSourceImpl through Dagger's Factory interface, storing a SiberiaApi
 * provider and resolving it only when get() is called.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.api.SiberiaApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamsRemoteDataSourceImpl_Factory implements Factory<TeamsRemoteDataSourceImpl> {
  private final Provider<SiberiaApi> serviceProvider;

  public TeamsRemoteDataSourceImpl_Factory(Provider<SiberiaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TeamsRemoteDataSourceImpl get() {
    // Resolves the API on each call and wraps it in a new data source, so this factory never hands
    // out the same instance twice.
    return newInstance(serviceProvider.get());
  }

  public static TeamsRemoteDataSourceImpl_Factory create(Provider<SiberiaApi> serviceProvider) {
    return new TeamsRemoteDataSourceImpl_Factory(serviceProvider);
  }

  public static TeamsRemoteDataSourceImpl newInstance(SiberiaApi service) {
    return new TeamsRemoteDataSourceImpl(service);
  }
}
