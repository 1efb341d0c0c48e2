/*
 * Declares the one call that injects the fields of a RoutesFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes;

public interface RoutesFragment_GeneratedInjector {
  void injectRoutesFragment(RoutesFragment routesFragment);
}
