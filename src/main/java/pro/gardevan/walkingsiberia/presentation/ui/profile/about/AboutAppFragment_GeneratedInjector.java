/*
 * Declares the single hook through which an AboutAppFragment receives its injected members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.about;

public interface AboutAppFragment_GeneratedInjector {
  void injectAboutAppFragment(AboutAppFragment aboutAppFragment);
}
