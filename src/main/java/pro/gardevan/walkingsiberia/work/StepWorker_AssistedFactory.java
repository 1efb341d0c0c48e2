/*
 * Marks the assisted factory type used to create StepWorker instances.
 */
package pro.gardevan.walkingsiberia.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface StepWorker_AssistedFactory extends WorkerAssistedFactory<StepWorker> {
}
