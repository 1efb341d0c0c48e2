/*
 * Fills the injected field of a TrainingFragment: injectMembers pulls one TrainingAdapter from the
 * stored provider and hands it to the static setter, which assigns it straight to the fragment.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.training;

import dagger.MembersInjector;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.presentation.ui.information.adapters.TrainingAdapter;

public final class TrainingFragment_MembersInjector implements MembersInjector<TrainingFragment> {
  private final Provider<TrainingAdapter> trainingAdapterProvider;

  public TrainingFragment_MembersInjector(Provider<TrainingAdapter> trainingAdapterProvider) {
    this.trainingAdapterProvider = trainingAdapterProvider;
  }

  public static MembersInjector<TrainingFragment> create(
      Provider<TrainingAdapter> trainingAdapterProvider) {
    return new TrainingFragment_MembersInjector(trainingAdapterProvider);
  }

  @Override
  public void injectMembers(TrainingFragment instance) {
    // The provider is asked on each call, so whether fragments share one adapter depends on how
    // that provider is bound.
    injectTrainingAdapter(instance, trainingAdapterProvider.get());
  }

  public static void injectTrainingAdapter(TrainingFragment instance,
      TrainingAdapter trainingAdapter) {
    // Direct field write, so the field must stay visible to this package; a null adapter is stored
    // as is.
    instance.trainingAdapter = trainingAdapter;
  }
}
