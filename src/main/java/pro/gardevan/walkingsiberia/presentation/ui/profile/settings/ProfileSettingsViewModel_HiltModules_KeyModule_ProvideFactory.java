/*
 * Wraps KeyModule.provide as a Dagger factory for the ProfileSettingsViewModel key string. Both
 * get and the static provide return that string, and create hands back one shared factory.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(ProfileSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on first use of create, with thread safety from JVM class initialization.
     */
    private static final ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
