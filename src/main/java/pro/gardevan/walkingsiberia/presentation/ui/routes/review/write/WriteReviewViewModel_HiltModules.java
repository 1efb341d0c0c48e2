/*
 * Registers WriteReviewViewModel for Hilt's ViewModel lookup. BindsModule maps the class's fully
 * qualified name to the instance as a ViewModel, and KeyModule contributes that same name to the
 * key set.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.review.write;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WriteReviewViewModel_HiltModules {
  private WriteReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic; the map value comes from whatever binding supplies
     * WriteReviewViewModel itself.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.routes.review.write.WriteReviewViewModel")
    public abstract ViewModel binds(WriteReviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.routes.review.write.WriteReviewViewModel";
    }
  }
}
