/*
 * Fills the navigator and routesAdapter fields of a RoutesFragment from two Providers that the
 * constructor stores without calling. injectMembers asks each provider once, navigator first, and
 * hands each value to a static setter that assigns the field directly. The static setters can also
 * be called on their own to set one field without going through a provider.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.routes.adapters.RoutesAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutesFragment_MembersInjector implements MembersInjector<RoutesFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<RoutesAdapter> routesAdapterProvider;

  public RoutesFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<RoutesAdapter> routesAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.routesAdapterProvider = routesAdapterProvider;
  }

  public static MembersInjector<RoutesFragment> create(Provider<AppNavigator> navigatorProvider,
      Provider<RoutesAdapter> routesAdapterProvider) {
    return new RoutesFragment_MembersInjector(navigatorProvider, routesAdapterProvider);
  }

  @Override
  public void injectMembers(RoutesFragment instance) {
    // Each call asks the providers again, so injecting the same fragment twice replaces both
    // fields with whatever the providers return at that time.
    injectNavigator(instance, navigatorProvider.get());
    injectRoutesAdapter(instance, routesAdapterProvider.get());
  }

  public static void injectNavigator(RoutesFragment instance, AppNavigator navigator) {
    // A plain field write from another class, so the field must be non-private and in this
    // package.
    instance.navigator = navigator;
  }

  public static void injectRoutesAdapter(RoutesFragment instance, RoutesAdapter routesAdapter) {
    instance.routesAdapter = routesAdapter;
  }
}
