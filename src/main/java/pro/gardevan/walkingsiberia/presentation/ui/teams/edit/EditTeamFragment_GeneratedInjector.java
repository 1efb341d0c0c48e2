/*
 * Declares the hook that a Dagger component calls to inject an EditTeamFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.edit;

public interface EditTeamFragment_GeneratedInjector {
  void injectEditTeamFragment(EditTeamFragment editTeamFragment);
}
