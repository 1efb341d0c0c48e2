/*
 * Supplies StatisticsLocalDataSourceImpl through Dagger's Factory interface: the constructor or
 * create() stores a StatisticsDao provider, and each get() resolves it and passes it to
 * newInstance().
 */
package pro.gardevan.walkingsiberia.data.repositories.statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.data.db.StatisticsDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticsLocalDataSourceImpl_Factory implements Factory<StatisticsLocalDataSourceImpl> {
  private final Provider<StatisticsDao> statisticsDaoProvider;

  public StatisticsLocalDataSourceImpl_Factory(Provider<StatisticsDao> statisticsDaoProvider) {
    this.statisticsDaoProvider = statisticsDaoProvider;
  }

  @Override
  public StatisticsLocalDataSourceImpl get() {
    // Every call builds a fresh data source, since newInstance() always uses new; the DAO itself
    // comes from the provider at call time.
    return newInstance(statisticsDaoProvider.get());
  }

  public static StatisticsLocalDataSourceImpl_Factory create(
      Provider<StatisticsDao> statisticsDaoProvider) {
    return new StatisticsLocalDataSourceImpl_Factory(statisticsDaoProvider);
  }

  public static StatisticsLocalDataSourceImpl newInstance(StatisticsDao statisticsDao) {
    return new StatisticsLocalDataSourceImpl(statisticsDao);
  }
}
