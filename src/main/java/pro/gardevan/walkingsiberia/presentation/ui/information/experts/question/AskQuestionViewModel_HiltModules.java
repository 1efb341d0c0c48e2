/*
 * Registers AskQuestionViewModel for string-keyed view-model lookup. BindsModule puts the instance
 * into a ViewModel map under the class's fully qualified name. KeyModule adds the identical name
 * to a key set. If the two strings ever diverge, a lookup by that key finds no view model.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.experts.question;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AskQuestionViewModel_HiltModules {
  private AskQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("pro.gardevan.walkingsiberia.presentation.ui.information.experts.question.AskQuestionViewModel")
    public abstract ViewModel binds(AskQuestionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "pro.gardevan.walkingsiberia.presentation.ui.information.experts.question.AskQuestionViewModel";
    }
  }
}
