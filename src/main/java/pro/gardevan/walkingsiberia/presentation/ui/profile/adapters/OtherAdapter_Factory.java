/*
 * Hands OtherAdapter objects to Dagger through one shared factory held in a lazy holder class.
 * Every get or newInstance call constructs a new adapter.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.adapters;

import dagger.internal.Factory;

public final class OtherAdapter_Factory implements Factory<OtherAdapter> {
  @Override
  public OtherAdapter get() {
    return newInstance();
  }

  public static OtherAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtherAdapter newInstance() {
    return new OtherAdapter();
  }

  private static final class InstanceHolder {
    private static final OtherAdapter_Factory INSTANCE = new OtherAdapter_Factory();
  }
}
