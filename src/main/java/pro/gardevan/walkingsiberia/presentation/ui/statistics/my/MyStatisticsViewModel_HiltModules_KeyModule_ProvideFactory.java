/*
 * Exposes the key string from MyStatisticsViewModel_HiltModules.KeyModule as a Factory through one
 * shared instance.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.my;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyStatisticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyStatisticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null, so a null key never
    // enters the key set.
    return Preconditions.checkNotNullFromProvides(MyStatisticsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyStatisticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyStatisticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
