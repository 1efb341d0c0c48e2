/*
 * Supplies TrainingRepositoryImpl through Dagger's Factory interface by pairing a
 * TrainingRemoteDataSource with a TrainingLocalDataSource. Both come from providers kept as fields
 * and are resolved only when get() runs, after which newInstance() passes them in
 * remote-then-local order to the repository constructor.
 */
package pro.gardevan.walkingsiberia.data.repositories.training;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingRepositoryImpl_Factory implements Factory<TrainingRepositoryImpl> {
  private final Provider<TrainingRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TrainingLocalDataSource> localDataSourceProvider;

  public TrainingRepositoryImpl_Factory(
      Provider<TrainingRemoteDataSource> remoteDataSourceProvider,
      Provider<TrainingLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public TrainingRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static TrainingRepositoryImpl_Factory create(
      Provider<TrainingRemoteDataSource> remoteDataSourceProvider,
      Provider<TrainingLocalDataSource> localDataSourceProvider) {
    return new TrainingRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  // Lets a caller with both data sources already in hand build the repository without providers;
  // every call returns a new TrainingRepositoryImpl.
  public static TrainingRepositoryImpl newInstance(
      TrainingRemoteDataSource remoteDataSource, TrainingLocalDataSource localDataSource) {
    return new TrainingRepositoryImpl(remoteDataSource, localDataSource);
  }
}
