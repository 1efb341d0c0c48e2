/*
 * Declares the hook through which a component injects a ProfileFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
