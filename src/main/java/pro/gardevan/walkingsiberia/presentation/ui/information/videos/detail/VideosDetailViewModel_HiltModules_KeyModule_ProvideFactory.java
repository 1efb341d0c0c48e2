/*
 * Supplies the VideosDetailViewModel key string as a Dagger factory, delegating to
 * KeyModule.provide and sharing a single stateless factory instance.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideosDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideosDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(VideosDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on the first call to create, so INSTANCE is built once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final VideosDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideosDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
