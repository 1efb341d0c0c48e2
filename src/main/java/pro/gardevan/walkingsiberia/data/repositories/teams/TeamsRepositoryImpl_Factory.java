/*
 * Supplies TeamsRepositoryImpl through Dagger's Factory interface, whose only dependency is a
 * TeamsRemoteDataSource obtained from the stored provider.
 */
package pro.gardevan.walkingsiberia.data.repositories.teams;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamsRepositoryImpl_Factory implements Factory<TeamsRepositoryImpl> {
  private final Provider<TeamsRemoteDataSource> remoteDataSourceProvider;

  public TeamsRepositoryImpl_Factory(Provider<TeamsRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TeamsRepositoryImpl get() {
    // Resolving the provider here instead of in the constructor defers creating the remote data
    // source until a repository is actually requested; each call returns a new repository.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static TeamsRepositoryImpl_Factory create(
      Provider<TeamsRemoteDataSource> remoteDataSourceProvider) {
    return new TeamsRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static TeamsRepositoryImpl newInstance(TeamsRemoteDataSource remoteDataSource) {
    return new TeamsRepositoryImpl(remoteDataSource);
  }
}
