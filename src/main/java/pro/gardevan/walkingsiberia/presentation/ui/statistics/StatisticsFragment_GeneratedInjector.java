/*
 * Declares one method through which a StatisticsFragment receives its injected dependencies.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics;

public interface StatisticsFragment_GeneratedInjector {
  void injectStatisticsFragment(StatisticsFragment statisticsFragment);
}
