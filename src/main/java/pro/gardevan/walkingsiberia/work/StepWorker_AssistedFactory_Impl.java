/*
 * Implements the StepWorker assisted factory by forwarding the Context and WorkerParameters
 * supplied at run time to StepWorker_Factory, which adds the injected use case.
 */
package pro.gardevan.walkingsiberia.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StepWorker_AssistedFactory_Impl implements StepWorker_AssistedFactory {
  private final StepWorker_Factory delegateFactory;

  StepWorker_AssistedFactory_Impl(StepWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StepWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<StepWorker_AssistedFactory> create(
      StepWorker_Factory delegateFactory) {
    // The static create wraps one implementation in an InstanceFactory, so every get on the
    // returned Provider yields that same object.
    return InstanceFactory.create(new StepWorker_AssistedFactory_Impl(delegateFactory));
  }
}
