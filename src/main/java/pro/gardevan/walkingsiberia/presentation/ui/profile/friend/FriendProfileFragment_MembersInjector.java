/*
 * Injects four fields of a FriendProfileFragment: the navigator and three list adapters, for
 * current competitions, completed competitions and achievements. The constructor and create only
 * store the four Providers. No object is fetched until injectMembers runs. injectMembers then asks
 * each provider once and routes the value through a matching static setter. The static setters can
 * also be used alone to set one field with an object the caller supplies.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.AchievementsAdapter;
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.ProfileCompletedCompetitionsAdapter;
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.ProfileCurrentCompetitionsAdapter;

public final class FriendProfileFragment_MembersInjector implements MembersInjector<FriendProfileFragment> {
  /**
   * Each Provider field is read only inside injectMembers, never at construction, so building this
   * injector does not build any dependency.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ProfileCurrentCompetitionsAdapter> profileCurrentCompetitionsAdapterProvider;

  private final Provider<ProfileCompletedCompetitionsAdapter> profileCompletedCompetitionsAdapterProvider;

  private final Provider<AchievementsAdapter> achievementsAdapterProvider;

  public FriendProfileFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<ProfileCurrentCompetitionsAdapter> profileCurrentCompetitionsAdapterProvider,
      Provider<ProfileCompletedCompetitionsAdapter> profileCompletedCompetitionsAdapterProvider,
      Provider<AchievementsAdapter> achievementsAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.profileCurrentCompetitionsAdapterProvider = profileCurrentCompetitionsAdapterProvider;
    this.profileCompletedCompetitionsAdapterProvider = profileCompletedCompetitionsAdapterProvider;
    this.achievementsAdapterProvider = achievementsAdapterProvider;
  }

  public static MembersInjector<FriendProfileFragment> create(
      Provider<AppNavigator> navigatorProvider,
      Provider<ProfileCurrentCompetitionsAdapter> profileCurrentCompetitionsAdapterProvider,
      Provider<ProfileCompletedCompetitionsAdapter> profileCompletedCompetitionsAdapterProvider,
      Provider<AchievementsAdapter> achievementsAdapterProvider) {
    // Arguments are passed in the same order as the constructor parameters, and the types match
    // that order.
    return new FriendProfileFragment_MembersInjector(navigatorProvider, profileCurrentCompetitionsAdapterProvider, profileCompletedCompetitionsAdapterProvider, achievementsAdapterProvider);
  }

  @Override
  public void injectMembers(FriendProfileFragment instance) {
    // The fields are filled in a fixed order: navigator, then current-competitions adapter, then
    // completed-competitions adapter, then achievements adapter. If any provider throws, the
    // fields after it stay unset, while those before it are already assigned.
    injectNavigator(instance, navigatorProvider.get());
    injectProfileCurrentCompetitionsAdapter(instance, profileCurrentCompetitionsAdapterProvider.get());
    injectProfileCompletedCompetitionsAdapter(instance, profileCompletedCompetitionsAdapterProvider.get());
    injectAchievementsAdapter(instance, achievementsAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's navigator field must be reachable from this
   * package.
   */
  public static void injectNavigator(FriendProfileFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Stores the adapter reference without a null check.
   */
  public static void injectProfileCurrentCompetitionsAdapter(FriendProfileFragment instance,
      ProfileCurrentCompetitionsAdapter profileCurrentCompetitionsAdapter) {
    instance.profileCurrentCompetitionsAdapter = profileCurrentCompetitionsAdapter;
  }

  /**
   * Stores the adapter reference without a null check, like the setter above.
   */
  public static void injectProfileCompletedCompetitionsAdapter(FriendProfileFragment instance,
      ProfileCompletedCompetitionsAdapter profileCompletedCompetitionsAdapter) {
    instance.profileCompletedCompetitionsAdapter = profileCompletedCompetitionsAdapter;
  }

  /**
   * Last field set by injectMembers. It is a plain assignment that can also be used alone.
   */
  public static void injectAchievementsAdapter(FriendProfileFragment instance,
      AchievementsAdapter achievementsAdapter) {
    instance.achievementsAdapter = achievementsAdapter;
  }
}
