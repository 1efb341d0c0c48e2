/*
 * Declares the hook through which a component injects a MyStatisticsFragment's fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.my;

public interface MyStatisticsFragment_GeneratedInjector {
  void injectMyStatisticsFragment(MyStatisticsFragment myStatisticsFragment);
}
