/*
 * Builds ReviewDetailViewModel instances, which take no dependencies, so one shared stateless
 * factory serves every request while each get still returns a new ViewModel.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewDetailViewModel_Factory implements Factory<ReviewDetailViewModel> {
  @Override
  public ReviewDetailViewModel get() {
    return newInstance();
  }

  public static ReviewDetailViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewDetailViewModel newInstance() {
    return new ReviewDetailViewModel();
  }

  // The nested holder class creates the shared factory lazily, exactly once, on first access,
  // relying on JVM class initialization for thread safety.
  private static final class InstanceHolder {
    private static final ReviewDetailViewModel_Factory INSTANCE = new ReviewDetailViewModel_Factory();
  }
}
