/*
 * Declares the method through which an ExpertsDetailFragment receives its injected members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail;

public interface ExpertsDetailFragment_GeneratedInjector {
  void injectExpertsDetailFragment(ExpertsDetailFragment expertsDetailFragment);
}
