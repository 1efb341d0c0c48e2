/*
 * Supplies AddMembersAdapter instances to Dagger through one shared factory, and each get call
 * builds a new adapter that needs no dependencies.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters;

import dagger.internal.Factory;

public final class AddMembersAdapter_Factory implements Factory<AddMembersAdapter> {
  @Override
  public AddMembersAdapter get() {
    return newInstance();
  }

  public static AddMembersAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddMembersAdapter newInstance() {
    return new AddMembersAdapter();
  }

  /**
   * Holder class delays creating the shared factory until create first reads INSTANCE, relying on
   * Java's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final AddMembersAdapter_Factory INSTANCE = new AddMembersAdapter_Factory();
  }
}
