/*
 * Declares the hook through which a component injects a FriendsFragment's fields.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.friends;

public interface FriendsFragment_GeneratedInjector {
  void injectFriendsFragment(FriendsFragment friendsFragment);
}
