/*
 * Supplies StatisticsRemoteDataSourceImpl through Dagger's Factory interface, holding a SiberiaApi
 * provider and resolving it lazily on each get() rather than at construction.
 */
package pro.gardevan.walkingsiberia.data.repositories.statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.api.SiberiaApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsRemoteDataSourceImpl_Factory implements Factory<StatisticsRemoteDataSourceImpl> {
  private final Provider<SiberiaApi> serviceProvider;

  public StatisticsRemoteDataSourceImpl_Factory(Provider<SiberiaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StatisticsRemoteDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static StatisticsRemoteDataSourceImpl_Factory create(Provider<SiberiaApi> serviceProvider) {
    return new StatisticsRemoteDataSourceImpl_Factory(serviceProvider);
  }

  // Static path for callers that already hold a SiberiaApi; get() also routes through here, so
  // both build the object the same way.
  public static StatisticsRemoteDataSourceImpl newInstance(SiberiaApi service) {
    return new StatisticsRemoteDataSourceImpl(service);
  }
}
