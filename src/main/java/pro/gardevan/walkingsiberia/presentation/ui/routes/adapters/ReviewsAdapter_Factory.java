/*
 * Creates ReviewsAdapter objects with no dependencies. create returns one shared factory held by
 * InstanceHolder, while each get or newInstance call returns a new adapter.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.adapters;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewsAdapter_Factory implements Factory<ReviewsAdapter> {
  @Override
  public ReviewsAdapter get() {
    return newInstance();
  }

  public static ReviewsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewsAdapter newInstance() {
    return new ReviewsAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to the holder, once and thread-safely.
     */
    private static final ReviewsAdapter_Factory INSTANCE = new ReviewsAdapter_Factory();
  }
}
