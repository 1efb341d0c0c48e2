/*
 * Supplies the view model's key string through one shared factory instance. provide delegates to
 * KeyModule.provide and rejects a null result through Preconditions.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserStatisticsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the shared instance until create first reads it, using the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final UserStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
