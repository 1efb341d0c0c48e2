/*
 * Fills the fragment's competitionDescriptionAdapter field. The constructor, or the static create
 * shorthand, keeps a Provider, and injectMembers asks it for an adapter and hands it to the static
 * setter, which callers can also use directly.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.description;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionDescriptionAdapter;

public final class CompetitionDescriptionFragment_MembersInjector implements MembersInjector<CompetitionDescriptionFragment> {
  /**
   * Asked once per injectMembers call, so whether the fragment gets a fresh or a shared adapter
   * depends on how this Provider was bound.
   */
  private final Provider<CompetitionDescriptionAdapter> competitionDescriptionAdapterProvider;

  public CompetitionDescriptionFragment_MembersInjector(
      Provider<CompetitionDescriptionAdapter> competitionDescriptionAdapterProvider) {
    this.competitionDescriptionAdapterProvider = competitionDescriptionAdapterProvider;
  }

  public static MembersInjector<CompetitionDescriptionFragment> create(
      Provider<CompetitionDescriptionAdapter> competitionDescriptionAdapterProvider) {
    return new CompetitionDescriptionFragment_MembersInjector(competitionDescriptionAdapterProvider);
  }

  @Override
  public void injectMembers(CompetitionDescriptionFragment instance) {
    injectCompetitionDescriptionAdapter(instance, competitionDescriptionAdapterProvider.get());
  }

  public static void injectCompetitionDescriptionAdapter(
      CompetitionDescriptionFragment instance,
      CompetitionDescriptionAdapter competitionDescriptionAdapter) {
    // Writes straight to the field, so the field must be visible from this package; a null adapter
    // is stored as is.
    instance.competitionDescriptionAdapter = competitionDescriptionAdapter;
  }
}
