/*
 * Declares the single hook through which a FriendProfileFragment receives its injected members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend;

public interface FriendProfileFragment_GeneratedInjector {
  void injectFriendProfileFragment(FriendProfileFragment friendProfileFragment);
}
