/*
 * Builds WalkRepositoryImpl objects for Dagger from a WalkRemoteDataSource provider. The provider
 * is resolved when get() is called, not when the factory is constructed, and newInstance wraps the
 * constructor.
 */
package pro.gardevan.walkingsiberia.data.repositories.walk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkRepositoryImpl_Factory implements Factory<WalkRepositoryImpl> {
  private final Provider<WalkRemoteDataSource> remoteDataSourceProvider;

  public WalkRepositoryImpl_Factory(Provider<WalkRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * Each call fetches a data source and constructs a fresh repository. Whether two repositories
   * share one data source depends on what remoteDataSourceProvider returns.
   */
  @Override
  public WalkRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static WalkRepositoryImpl_Factory create(
      Provider<WalkRemoteDataSource> remoteDataSourceProvider) {
    return new WalkRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static WalkRepositoryImpl newInstance(WalkRemoteDataSource remoteDataSource) {
    return new WalkRepositoryImpl(remoteDataSource);
  }
}
