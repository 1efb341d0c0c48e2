/*
 * Supplies TrainingLocalDataSourceImpl through Dagger's Factory interface, backed by a CoachDao
 * provider that is resolved on every get().
 */
package pro.gardevan.walkingsiberia.data.repositories.training;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.db.CoachDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrainingLocalDataSourceImpl_Factory implements Factory<TrainingLocalDataSourceImpl> {
  private final Provider<CoachDao> coachDaoProvider;

  public TrainingLocalDataSourceImpl_Factory(Provider<CoachDao> coachDaoProvider) {
    this.coachDaoProvider = coachDaoProvider;
  }

  @Override
  public TrainingLocalDataSourceImpl get() {
    return newInstance(coachDaoProvider.get());
  }

  public static TrainingLocalDataSourceImpl_Factory create(Provider<CoachDao> coachDaoProvider) {
    return new TrainingLocalDataSourceImpl_Factory(coachDaoProvider);
  }

  // Builds the data source from a CoachDao the caller already holds; get() funnels through this
  // method, so both paths construct the object identically.
  public static TrainingLocalDataSourceImpl newInstance(CoachDao coachDao) {
    return new TrainingLocalDataSourceImpl(coachDao);
  }
}
