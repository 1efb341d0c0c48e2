/*
 * Declares the single method a component calls to inject a ProfileSettingsFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.settings;

public interface ProfileSettingsFragment_GeneratedInjector {
  void injectProfileSettingsFragment(ProfileSettingsFragment profileSettingsFragment);
}
