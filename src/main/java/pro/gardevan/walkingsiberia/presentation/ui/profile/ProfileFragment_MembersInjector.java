/*
 * Fills four fields of a ProfileFragment from Providers passed in at construction: its navigator
 * and three list adapters, for current competitions, completed competitions and achievements.
 * injectMembers asks each Provider for one value per call and hands it to the matching static
 * inject method, which only assigns the field. Those static methods can also be called on their
 * own with values already in hand. Every target field must be reachable from this package.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator;
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.AchievementsAdapter;
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.ProfileCompletedCompetitionsAdapter;
import pro.gardevan.walkingsiberia.presentation.ui.profile.adapters.ProfileCurrentCompetitionsAdapter;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Each Provider is queried on every injectMembers call rather than once at construction, so
   * whether two fragments share an object depends on how that Provider is bound.
   */
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<ProfileCurrentCompetitionsAdapter> profileCurrentCompetitionsAdapterProvider;

  private final Provider<ProfileCompletedCompetitionsAdapter> profileCompletedCompetitionsAdapterProvider;

  private final Provider<AchievementsAdapter> achievementsAdapterProvider;

  /**
   * Each Provider has its own type argument, so passing two of them in swapped positions fails to
   * compile instead of injecting the wrong object.
   */
  public ProfileFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<ProfileCurrentCompetitionsAdapter> profileCurrentCompetitionsAdapterProvider,
      Provider<ProfileCompletedCompetitionsAdapter> profileCompletedCompetitionsAdapterProvider,
      Provider<AchievementsAdapter> achievementsAdapterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.profileCurrentCompetitionsAdapterProvider = profileCurrentCompetitionsAdapterProvider;
    this.profileCompletedCompetitionsAdapterProvider = profileCompletedCompetitionsAdapterProvider;
    this.achievementsAdapterProvider = achievementsAdapterProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<AppNavigator> navigatorProvider,
      Provider<ProfileCurrentCompetitionsAdapter> profileCurrentCompetitionsAdapterProvider,
      Provider<ProfileCompletedCompetitionsAdapter> profileCompletedCompetitionsAdapterProvider,
      Provider<AchievementsAdapter> achievementsAdapterProvider) {
    return new ProfileFragment_MembersInjector(navigatorProvider, profileCurrentCompetitionsAdapterProvider, profileCompletedCompetitionsAdapterProvider, achievementsAdapterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Fields are set one after another in this fixed order; if a Provider throws, the fields set
    // before it keep their new values and the ones after it stay untouched.
    injectNavigator(instance, navigatorProvider.get());
    injectProfileCurrentCompetitionsAdapter(instance, profileCurrentCompetitionsAdapterProvider.get());
    injectProfileCompletedCompetitionsAdapter(instance, profileCompletedCompetitionsAdapterProvider.get());
    injectAchievementsAdapter(instance, achievementsAdapterProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null navigator replaces any earlier value.
   */
  public static void injectNavigator(ProfileFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectProfileCurrentCompetitionsAdapter(ProfileFragment instance,
      ProfileCurrentCompetitionsAdapter profileCurrentCompetitionsAdapter) {
    instance.profileCurrentCompetitionsAdapter = profileCurrentCompetitionsAdapter;
  }

  public static void injectProfileCompletedCompetitionsAdapter(ProfileFragment instance,
      ProfileCompletedCompetitionsAdapter profileCompletedCompetitionsAdapter) {
    instance.profileCompletedCompetitionsAdapter = profileCompletedCompetitionsAdapter;
  }

  public static void injectAchievementsAdapter(ProfileFragment instance,
      AchievementsAdapter achievementsAdapter) {
    instance.achievementsAdapter = achievementsAdapter;
  }
}
