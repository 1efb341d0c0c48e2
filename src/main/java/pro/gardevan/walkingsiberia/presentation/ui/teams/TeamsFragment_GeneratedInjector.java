/*
 * Hook through which a component injects fields into TeamsFragment instances.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams;

public interface TeamsFragment_GeneratedInjector {
  void injectTeamsFragment(TeamsFragment teamsFragment);
}
