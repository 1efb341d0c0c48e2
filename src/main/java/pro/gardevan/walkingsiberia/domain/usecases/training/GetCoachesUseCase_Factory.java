/*
 * Builds GetCoachesUseCase objects for Dagger: get() asks the stored TrainingRepository provider
 * for a repository and hands it to newInstance, which calls the use case constructor.
 */
package pro.gardevan.walkingsiberia.domain.usecases.training;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.repositories.TrainingRepository;

public final class GetCoachesUseCase_Factory implements Factory<GetCoachesUseCase> {
  private final Provider<TrainingRepository> repositoryProvider;

  public GetCoachesUseCase_Factory(Provider<TrainingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCoachesUseCase get() {
    // The provider is resolved on every call and nothing is cached here, so whether callers share
    // a repository depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetCoachesUseCase_Factory create(
      Provider<TrainingRepository> repositoryProvider) {
    return new GetCoachesUseCase_Factory(repositoryProvider);
  }

  public static GetCoachesUseCase newInstance(TrainingRepository repository) {
    return new GetCoachesUseCase(repository);
  }
}
