/*
 * Exposes KeyModule.provide as a Dagger Factory of the view model's key string. provide() passes
 * the value through checkNotNullFromProvides, which throws if it is null, and create() hands out
 * one shared factory instance.
 */
package pro.gardevan.walkingsiberia.presentation.ui.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnterPhoneNumberViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EnterPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterPhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
