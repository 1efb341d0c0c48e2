/*
 * Produces StatisticsViewModel instances with no dependencies. create always returns the same
 * factory, and each get builds a new ViewModel.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  @Override
  public StatisticsViewModel get() {
    return newInstance();
  }

  public static StatisticsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatisticsViewModel newInstance() {
    return new StatisticsViewModel();
  }

  // The single factory is built on first use of create, with thread safety coming from JVM class
  // initialization.
  private static final class InstanceHolder {
    private static final StatisticsViewModel_Factory INSTANCE = new StatisticsViewModel_Factory();
  }
}
