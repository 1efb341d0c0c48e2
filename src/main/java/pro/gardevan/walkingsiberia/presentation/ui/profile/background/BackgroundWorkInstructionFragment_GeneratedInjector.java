/*
 * Declares the single hook through which a BackgroundWorkInstructionFragment receives its injected
 * members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.background;

public interface BackgroundWorkInstructionFragment_GeneratedInjector {
  void injectBackgroundWorkInstructionFragment(
      BackgroundWorkInstructionFragment backgroundWorkInstructionFragment);
}
