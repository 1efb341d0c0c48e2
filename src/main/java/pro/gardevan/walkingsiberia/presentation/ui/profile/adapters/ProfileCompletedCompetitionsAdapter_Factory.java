/*
 * Hands ProfileCompletedCompetitionsAdapter objects to Dagger. The factory has no state, so create
 * returns one instance kept in a holder class that loads on first use.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.adapters;

import dagger.internal.Factory;

public final class ProfileCompletedCompetitionsAdapter_Factory implements Factory<ProfileCompletedCompetitionsAdapter> {
  @Override
  public ProfileCompletedCompetitionsAdapter get() {
    return newInstance();
  }

  public static ProfileCompletedCompetitionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileCompletedCompetitionsAdapter newInstance() {
    return new ProfileCompletedCompetitionsAdapter();
  }

  /**
   * Each call to get or newInstance still yields a new adapter, because only the factory is
   * shared.
   */
  private static final class InstanceHolder {
    private static final ProfileCompletedCompetitionsAdapter_Factory INSTANCE = new ProfileCompletedCompetitionsAdapter_Factory();
  }
}
