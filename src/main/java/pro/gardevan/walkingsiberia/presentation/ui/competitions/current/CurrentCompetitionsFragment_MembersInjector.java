/*
 * Fills the navigator and competitionsAdapter fields of a CurrentCompetitionsFragment from two
 * Dagger Providers stored at construction. injectMembers takes one value from each provider per
 * call and writes them through the static setters, navigator first. Those setters can also be used
 * alone with values already in hand, without the providers.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.current;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionsAdapter;

public final class CurrentCompetitionsFragment_MembersInjector implements MembersInjector<CurrentCompetitionsFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<CompetitionsAdapter> competitionsAdapterProvider;

  public CurrentCompetitionsFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<CompetitionsAdapter> competitionsAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.competitionsAdapterProvider = competitionsAdapterProvider;
  }

  public static MembersInjector<CurrentCompetitionsFragment> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<CompetitionsAdapter> competitionsAdapterProvider) {
    return new CurrentCompetitionsFragment_MembersInjector(navigatorProvider, competitionsAdapterProvider);
  }

  @Override
  public void injectMembers(CurrentCompetitionsFragment instance) {
    // Each field gets its own get call on its provider. Whether the adapter is new or shared
    // therefore depends on how that provider is bound.
    injectNavigator(instance, navigatorProvider.get());
    injectCompetitionsAdapter(instance, competitionsAdapterProvider.get());
  }

  public static void injectNavigator(CurrentCompetitionsFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectCompetitionsAdapter(CurrentCompetitionsFragment instance,
      CompetitionsAdapter competitionsAdapter) {
    instance.competitionsAdapter = competitionsAdapter;
  }
}
