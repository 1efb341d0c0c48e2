/*
 * Hands ProfileCurrentCompetitionsAdapter objects to Dagger. The factory has no state, so create
 * returns one instance kept in a holder class that loads on first use.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.adapters;

import dagger.internal.Factory;

public final class ProfileCurrentCompetitionsAdapter_Factory implements Factory<ProfileCurrentCompetitionsAdapter> {
  @Override
  public ProfileCurrentCompetitionsAdapter get() {
    return newInstance();
  }

  public static ProfileCurrentCompetitionsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileCurrentCompetitionsAdapter newInstance() {
    return new ProfileCurrentCompetitionsAdapter();
  }

  /**
   * Each call to get or newInstance still yields a new adapter, because only the factory is
   * shared.
   */
  private static final class InstanceHolder {
    private static final ProfileCurrentCompetitionsAdapter_Factory INSTANCE = new ProfileCurrentCompetitionsAdapter_Factory();
  }
}
