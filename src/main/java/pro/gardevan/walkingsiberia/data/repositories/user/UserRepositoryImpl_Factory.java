/*
 * Supplies UserRepositoryImpl through Dagger's Factory interface by combining a
 * UserRemoteDataSource and a UserLocalDataSource. The two providers are stored at construction or
 * via create(), and get() resolves them remote-first before passing both to newInstance(), which
 * calls the repository constructor in the same order.
 */
package pro.gardevan.walkingsiberia.data.repositories.user;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserRemoteDataSource> remoteDataSourceProvider;

  private final Provider<UserLocalDataSource> localDataSourceProvider;

  public UserRepositoryImpl_Factory(Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<UserLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Nothing is cached here, so each call resolves both sources and returns a new repository.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<UserRemoteDataSource> remoteDataSourceProvider,
      Provider<UserLocalDataSource> localDataSourceProvider) {
    return new UserRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static UserRepositoryImpl newInstance(UserRemoteDataSource remoteDataSource,
      UserLocalDataSource localDataSource) {
    return new UserRepositoryImpl(remoteDataSource, localDataSource);
  }
}
