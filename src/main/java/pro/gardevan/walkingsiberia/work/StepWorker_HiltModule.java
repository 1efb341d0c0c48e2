/*
 * Binds the StepWorker assisted factory into the worker factory map, keyed by the worker class's
 * fully qualified name.
 */
package pro.gardevan.walkingsiberia.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface StepWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("pro.gardevan.walkingsiberia.work.StepWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(StepWorker_AssistedFactory factory);
}
