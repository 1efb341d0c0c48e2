/*
 * Declares the hook that a Dagger component calls to inject a TeamsDetailFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.detail;

public interface TeamsDetailFragment_GeneratedInjector {
  void injectTeamsDetailFragment(TeamsDetailFragment teamsDetailFragment);
}
