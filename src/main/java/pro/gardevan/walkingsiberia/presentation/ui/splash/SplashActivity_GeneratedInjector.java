/*
 * Declares one method through which a SplashActivity receives its injected dependencies.
 */
package pro.gardevan.walkingsiberia.presentation.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
