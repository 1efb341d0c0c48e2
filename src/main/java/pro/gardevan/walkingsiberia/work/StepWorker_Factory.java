/*
 * Creates StepWorker objects by combining two values supplied at call time, the Context and the
 * WorkerParameters, with a SendWalkUseCase taken from a Provider.
 */
package pro.gardevan.walkingsiberia.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.walk.SendWalkUseCase;

public final class StepWorker_Factory {
  private final Provider<SendWalkUseCase> sendWalkUseCaseProvider;

  public StepWorker_Factory(Provider<SendWalkUseCase> sendWalkUseCaseProvider) {
    this.sendWalkUseCaseProvider = sendWalkUseCaseProvider;
  }

  /**
   * The use case is resolved once for each worker created. The context and parameters come from
   * the caller, not from injection.
   */
  public StepWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, sendWalkUseCaseProvider.get());
  }

  public static StepWorker_Factory create(Provider<SendWalkUseCase> sendWalkUseCaseProvider) {
    return new StepWorker_Factory(sendWalkUseCaseProvider);
  }

  public static StepWorker newInstance(Context appContext, WorkerParameters workerParams,
      SendWalkUseCase sendWalkUseCase) {
    return new StepWorker(appContext, workerParams, sendWalkUseCase);
  }
}
