/*
 * Hook through which a component injects fields into UserStatisticsFragment instances.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.user;

public interface UserStatisticsFragment_GeneratedInjector {
  void injectUserStatisticsFragment(UserStatisticsFragment userStatisticsFragment);
}
