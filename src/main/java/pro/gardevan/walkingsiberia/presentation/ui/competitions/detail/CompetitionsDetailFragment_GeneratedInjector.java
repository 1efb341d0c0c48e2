/*
 * Declares the hook a component uses to inject a CompetitionsDetailFragment's fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.detail;

public interface CompetitionsDetailFragment_GeneratedInjector {
  void injectCompetitionsDetailFragment(CompetitionsDetailFragment competitionsDetailFragment);
}
