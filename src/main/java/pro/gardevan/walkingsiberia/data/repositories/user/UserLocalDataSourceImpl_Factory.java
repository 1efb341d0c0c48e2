/*
 * Supplies UserLocalDataSourceImpl through Dagger's Factory interface, which needs both a UserDao
 * and the SiberiaDatabase itself. Each dependency has its own provider field, and get() resolves
 * them in that order before delegating to newInstance().
 */
package pro.gardevan.walkingsiberia.data.repositories.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase;
import pro.gardevan.walkingsiberia.data.db.UserDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLocalDataSourceImpl_Factory implements Factory<UserLocalDataSourceImpl> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<SiberiaDatabase> appDatabaseProvider;

  public UserLocalDataSourceImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<SiberiaDatabase> appDatabaseProvider) {
    this.userDaoProvider = userDaoProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserLocalDataSourceImpl get() {
    // UserDao is resolved before SiberiaDatabase, and both are resolved again on every call,
    // producing a new data source each time.
    return newInstance(userDaoProvider.get(), appDatabaseProvider.get());
  }

  public static UserLocalDataSourceImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<SiberiaDatabase> appDatabaseProvider) {
    return new UserLocalDataSourceImpl_Factory(userDaoProvider, appDatabaseProvider);
  }

  public static UserLocalDataSourceImpl newInstance(UserDao userDao, SiberiaDatabase appDatabase) {
    return new UserLocalDataSourceImpl(userDao, appDatabase);
  }
}
