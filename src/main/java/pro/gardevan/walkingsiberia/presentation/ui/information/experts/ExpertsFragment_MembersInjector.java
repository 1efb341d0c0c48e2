/*
 * Fills an ExpertsFragment's navigator and expertsAdapter fields from two providers. The
 * constructor, or create, stores the providers. injectMembers then asks each provider for a value
 * and passes it to the matching static setter. The setters assign the fragment's fields directly,
 * so those fields must stay visible from this package.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.ExpertsAdapter;

public final class ExpertsFragment_MembersInjector implements MembersInjector<ExpertsFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ExpertsAdapter> expertsAdapterProvider;

  public ExpertsFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<ExpertsAdapter> expertsAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.expertsAdapterProvider = expertsAdapterProvider;
  }

  public static MembersInjector<ExpertsFragment> create(
      Provider<AppNavigator> navigatorProvider, Provider<ExpertsAdapter> expertsAdapterProvider) {
    return new ExpertsFragment_MembersInjector(navigatorProvider, expertsAdapterProvider);
  }

  @Override
  public void injectMembers(ExpertsFragment instance) {
    // Navigator is set before the adapter, and each call asks both providers again, so injecting
    // the same fragment twice replaces both fields with whatever the providers now return.
    injectNavigator(instance, navigatorProvider.get());
    injectExpertsAdapter(instance, expertsAdapterProvider.get());
  }

  /**
   * Also callable on its own to set only the navigator, for example from a test, without going
   * through a provider.
   */
  public static void injectNavigator(ExpertsFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectExpertsAdapter(ExpertsFragment instance, ExpertsAdapter expertsAdapter) {
    instance.expertsAdapter = expertsAdapter;
  }
}
