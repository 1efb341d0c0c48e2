/*
 * Hands AchievementsAdapter objects to Dagger. create returns a single factory held in a lazily
 * initialised holder class, while get and newInstance construct a separate adapter on each call,
 * as the adapter takes no arguments.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.adapters;

import dagger.internal.Factory;

public final class AchievementsAdapter_Factory implements Factory<AchievementsAdapter> {
  @Override
  public AchievementsAdapter get() {
    return newInstance();
  }

  public static AchievementsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AchievementsAdapter newInstance() {
    return new AchievementsAdapter();
  }

  private static final class InstanceHolder {
    private static final AchievementsAdapter_Factory INSTANCE = new AchievementsAdapter_Factory();
  }
}
