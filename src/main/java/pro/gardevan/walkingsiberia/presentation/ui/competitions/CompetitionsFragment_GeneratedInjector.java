/*
 * Declares the single hook through which Hilt injects a CompetitionsFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions;

public interface CompetitionsFragment_GeneratedInjector {
  void injectCompetitionsFragment(CompetitionsFragment competitionsFragment);
}
