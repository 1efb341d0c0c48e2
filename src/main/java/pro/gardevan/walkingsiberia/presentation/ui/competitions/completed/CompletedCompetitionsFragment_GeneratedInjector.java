/*
 * Declares the hook through which Hilt injects a CompletedCompetitionsFragment's fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.completed;

public interface CompletedCompetitionsFragment_GeneratedInjector {
  void injectCompletedCompetitionsFragment(CompletedCompetitionsFragment completedCompetitionsFragment);
}
