/*
 * Supplies AboutAppViewModel objects, which need no dependencies. create always returns one shared
 * factory, held in a nested holder class that the JVM initialises on first use. get and
 * newInstance build a new view model on every call.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.about;

import dagger.internal.Factory;

public final class AboutAppViewModel_Factory implements Factory<AboutAppViewModel> {
  @Override
  public AboutAppViewModel get() {
    return newInstance();
  }

  public static AboutAppViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutAppViewModel newInstance() {
    return new AboutAppViewModel();
  }

  private static final class InstanceHolder {
    private static final AboutAppViewModel_Factory INSTANCE = new AboutAppViewModel_Factory();
  }
}
