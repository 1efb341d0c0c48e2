/*
 * Declares the hook through which Hilt injects a CurrentCompetitionsFragment's fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.current;

public interface CurrentCompetitionsFragment_GeneratedInjector {
  void injectCurrentCompetitionsFragment(CurrentCompetitionsFragment currentCompetitionsFragment);
}
