/*
 * Supplies TrainingRemoteDataSourceImpl through Dagger's Factory interface, keeping a SiberiaApi
 * provider and resolving it each time get() is called.
 */
package pro.gardevan.walkingsiberia.data.repositories.training;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.api.SiberiaApi;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingRemoteDataSourceImpl_Factory implements Factory<TrainingRemoteDataSourceImpl> {
  private final Provider<SiberiaApi> serviceProvider;

  public TrainingRemoteDataSourceImpl_Factory(Provider<SiberiaApi> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TrainingRemoteDataSourceImpl get() {
    return newInstance(serviceProvider.get());
  }

  // Static entry point that wraps an existing provider; it is equivalent to calling the public
  // constructor and resolves nothing until get() runs.
  public static TrainingRemoteDataSourceImpl_Factory create(Provider<SiberiaApi> serviceProvider) {
    return new TrainingRemoteDataSourceImpl_Factory(serviceProvider);
  }

  public static TrainingRemoteDataSourceImpl newInstance(SiberiaApi service) {
    return new TrainingRemoteDataSourceImpl(service);
  }
}
