/*
 * Builds WalkRemoteDataSourceImpl objects for Dagger by pulling a SiberiaApi from the held
 * provider on every get() call and handing it to the constructor through newInstance. Nothing is
 * cached here, so each get() yields a separate data source.
 */
package pro.gardevan.walkingsiberia.data.repositories.walk;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.api.SiberiaApi;

public final class WalkRemoteDataSourceImpl_Factory implements Factory<WalkRemoteDataSourceImpl> {
  private final Provider<SiberiaApi> serviceProvider;

  public WalkRemoteDataSourceImpl_Factory(Provider<SiberiaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WalkRemoteDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static WalkRemoteDataSourceImpl_Factory create(Provider<SiberiaApi> serviceProvider) {
    return new WalkRemoteDataSourceImpl_Factory(serviceProvider);
  }

  public static WalkRemoteDataSourceImpl newInstance(SiberiaApi service) {
    return new WalkRemoteDataSourceImpl(service);
  }
}
