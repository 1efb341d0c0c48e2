/*
 * Registers VideosViewModel with Hilt's view-model lookup: one module adds its class name to a key
 * set, and the other binds the class into a map under the same string.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideosViewModel_HiltModules {
  private VideosViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey of BindsModule character for character, or the key set and the
      // map will name different entries.
      return "pro.gardevan.walkingsiberia.presentation.ui.information.videos.VideosViewModel";
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.information.videos.VideosViewModel")
    public abstract ViewModel binds(VideosViewModel vm);
  }
}
