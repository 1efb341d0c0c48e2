/*
 * Supplies UserRemoteDataSourceImpl through Dagger's Factory interface from a stored SiberiaApi
 * provider, resolved lazily on each get().
 */
package pro.gardevan.walkingsiberia.data.repositories.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.api.SiberiaApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRemoteDataSourceImpl_Factory implements Factory<UserRemoteDataSourceImpl> {
  private final Provider<SiberiaApi> serviceProvider;

  public UserRemoteDataSourceImpl_Factory(Provider<SiberiaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRemoteDataSourceImpl get() {
    // Each call asks the provider for the API anew and wraps it in a new data source; this factory
    // caches no instance.
    return newInstance(serviceProvider.get());
  }

  public static UserRemoteDataSourceImpl_Factory create(Provider<SiberiaApi> serviceProvider) {
    return new UserRemoteDataSourceImpl_Factory(serviceProvider);
  }

  public static UserRemoteDataSourceImpl newInstance(SiberiaApi service) {
    return new UserRemoteDataSourceImpl(service);
  }
}
