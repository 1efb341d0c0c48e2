/*
 * Declares one method that injects dependencies into an AddMembersFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members;

public interface AddMembersFragment_GeneratedInjector {
  void injectAddMembersFragment(AddMembersFragment addMembersFragment);
}
