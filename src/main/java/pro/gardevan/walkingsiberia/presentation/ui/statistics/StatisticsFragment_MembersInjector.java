/*
 * Supplies a StatisticsFragment with its AppNavigator. injectMembers fetches one from the Provider
 * given to the constructor or to create, then injectNavigator writes it into the navigator field.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatisticsFragment_MembersInjector implements MembersInjector<StatisticsFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public StatisticsFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<AppNavigator> navigatorProvider) {
    return new StatisticsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    // A new get happens on each injection; calling this again on the same fragment overwrites the
    // field with whatever the provider returns then.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(StatisticsFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
