/*
 * Declares the single hook through which MainActivity receives its injected members.
 */
package pro.gardevan.walkingsiberia.presentation.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
