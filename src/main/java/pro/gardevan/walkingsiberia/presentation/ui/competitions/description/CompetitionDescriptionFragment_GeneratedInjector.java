/*
 * Declares the hook through which a dependency component injects fields into a
 * CompetitionDescriptionFragment instance.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.description;

public interface CompetitionDescriptionFragment_GeneratedInjector {
  void injectCompetitionDescriptionFragment(CompetitionDescriptionFragment competitionDescriptionFragment);
}
