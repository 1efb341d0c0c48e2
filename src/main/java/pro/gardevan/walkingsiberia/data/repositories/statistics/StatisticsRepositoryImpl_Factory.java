/*
 * Supplies StatisticsRepositoryImpl through Dagger's Factory interface by combining a remote and a
 * local statistics data source. Both providers are stored at construction and resolved only when
 * get() runs, then handed to newInstance() in remote-then-local order, matching the repository
 * constructor's parameters.
 */
package pro.gardevan.walkingsiberia.data.repositories.statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsRepositoryImpl_Factory implements Factory<StatisticsRepositoryImpl> {
  private final Provider<StatisticsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<StatisticsLocalDataSource> localDataSourceProvider;

  public StatisticsRepositoryImpl_Factory(
      Provider<StatisticsRemoteDataSource> remoteDataSourceProvider,
      Provider<StatisticsLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public StatisticsRepositoryImpl get() {
    // Remote is resolved before local, because Java evaluates arguments left to right, so any work
    // or failure in the remote provider happens first; each call yields a new repository.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static StatisticsRepositoryImpl_Factory create(
      Provider<StatisticsRemoteDataSource> remoteDataSourceProvider,
      Provider<StatisticsLocalDataSource> localDataSourceProvider) {
    return new StatisticsRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static StatisticsRepositoryImpl newInstance(
      StatisticsRemoteDataSource remoteDataSource, StatisticsLocalDataSource localDataSource) {
    return new StatisticsRepositoryImpl(remoteDataSource, localDataSource);
  }
}
