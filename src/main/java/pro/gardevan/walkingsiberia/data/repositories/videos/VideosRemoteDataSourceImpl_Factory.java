/*
 * Supplies VideosRemoteDataSourceImpl objects to Dagger. get() asks the held SiberiaApi provider
 * for a service and passes it to the constructor, so each call builds a new instance. create and
 * newInstance offer the same two steps as static entry points.
 */
package pro.gardevan.walkingsiberia.data.repositories.videos;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.api.SiberiaApi;

public final class VideosRemoteDataSourceImpl_Factory implements Factory<VideosRemoteDataSourceImpl> {
  private final Provider<SiberiaApi> serviceProvider;

  public VideosRemoteDataSourceImpl_Factory(Provider<SiberiaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VideosRemoteDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static VideosRemoteDataSourceImpl_Factory create(Provider<SiberiaApi> serviceProvider) {
    return new VideosRemoteDataSourceImpl_Factory(serviceProvider);
  }

  public static VideosRemoteDataSourceImpl newInstance(SiberiaApi service) {
    return new VideosRemoteDataSourceImpl(service);
  }
}
