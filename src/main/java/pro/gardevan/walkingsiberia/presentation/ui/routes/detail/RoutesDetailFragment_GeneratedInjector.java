/*
 * Declares the one call that injects the fields of a RoutesDetailFragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail;

public interface RoutesDetailFragment_GeneratedInjector {
  void injectRoutesDetailFragment(RoutesDetailFragment routesDetailFragment);
}
