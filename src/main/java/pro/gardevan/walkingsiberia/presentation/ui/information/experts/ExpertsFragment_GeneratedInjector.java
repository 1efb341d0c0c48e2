/*
 * Declares the single method through which an ExpertsFragment receives its injected members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts;

public interface ExpertsFragment_GeneratedInjector {
  void injectExpertsFragment(ExpertsFragment expertsFragment);
}
