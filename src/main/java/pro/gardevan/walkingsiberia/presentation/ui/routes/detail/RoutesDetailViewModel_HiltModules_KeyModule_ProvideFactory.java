/*
 * Supplies the RoutesDetailViewModel key string through one shared factory. get and the static
 * provide both delegate to KeyModule.provide and reject a null result, while create hands out the
 * single instance held by InstanceHolder.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoutesDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoutesDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoutesDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder is initialised on first access, which the JVM does once and thread-safely, so
     * this factory is created lazily.
     */
    private static final RoutesDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutesDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
