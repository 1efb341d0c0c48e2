/*
 * Supplies EnterPhoneNumberViewModel objects. The view model takes no dependencies, so get() and
 * newInstance() both build a new one on each call, and create() returns the single factory kept in
 * InstanceHolder.
 */
package pro.gardevan.walkingsiberia.presentation.ui.phone;

import dagger.internal.Factory;

public final class EnterPhoneNumberViewModel_Factory implements Factory<EnterPhoneNumberViewModel> {
  @Override
  public EnterPhoneNumberViewModel get() {
    return newInstance();
  }

  public static EnterPhoneNumberViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnterPhoneNumberViewModel newInstance() {
    return new EnterPhoneNumberViewModel();
  }

  private static final class InstanceHolder {
    private static final EnterPhoneNumberViewModel_Factory INSTANCE = new EnterPhoneNumberViewModel_Factory();
  }
}
