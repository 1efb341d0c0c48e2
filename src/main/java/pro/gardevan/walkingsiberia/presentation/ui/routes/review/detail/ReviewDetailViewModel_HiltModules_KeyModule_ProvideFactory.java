/*
 * Supplies the ReviewDetailViewModel class-name key from KeyModule.provide as a Factory<String>,
 * through one shared stateless instance.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder, created on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, rather than letting a
    // null key into the set.
    return Preconditions.checkNotNullFromProvides(ReviewDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
