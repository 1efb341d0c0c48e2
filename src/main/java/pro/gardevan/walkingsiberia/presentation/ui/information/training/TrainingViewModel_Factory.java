/*
 * Builds TrainingViewModel instances for Dagger from three use-case providers: get resolves each
 * provider and passes the results to newInstance, which calls the constructor. The static create
 * and newInstance let other wiring code build the factory or the view model without going through
 * get.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.training;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.cities.GetCitiesUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.cities.GetUserCityUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.training.GetCoachesUseCase;

public final class TrainingViewModel_Factory implements Factory<TrainingViewModel> {
  /**
   * Providers are stored rather than their values, so the use cases are resolved only when get
   * runs.
   */
  private final Provider<GetCoachesUseCase> getCoachesUseCaseProvider;

  private final Provider<GetCitiesUseCase> getCitiesUseCaseProvider;

  private final Provider<GetUserCityUseCase> getUserCityUseCaseProvider;

  public TrainingViewModel_Factory(Provider<GetCoachesUseCase> getCoachesUseCaseProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<GetUserCityUseCase> getUserCityUseCaseProvider) {
    this.getCoachesUseCaseProvider = getCoachesUseCaseProvider;
    this.getCitiesUseCaseProvider = getCitiesUseCaseProvider;
    this.getUserCityUseCaseProvider = getUserCityUseCaseProvider;
  }

  @Override
  public TrainingViewModel get() {
    // Each call constructs a new TrainingViewModel; the arguments must keep the constructor's
    // order of coaches, cities, then user city.
    return newInstance(getCoachesUseCaseProvider.get(), getCitiesUseCaseProvider.get(), getUserCityUseCaseProvider.get());
  }

  public static TrainingViewModel_Factory create(
      Provider<GetCoachesUseCase> getCoachesUseCaseProvider,
      Provider<GetCitiesUseCase> getCitiesUseCaseProvider,
      Provider<GetUserCityUseCase> getUserCityUseCaseProvider) {
    return new TrainingViewModel_Factory(getCoachesUseCaseProvider, getCitiesUseCaseProvider, getUserCityUseCaseProvider);
  }

  /**
   * Plain constructor call, usable when the three use cases are already in hand.
   */
  public static TrainingViewModel newInstance(GetCoachesUseCase getCoachesUseCase,
      GetCitiesUseCase getCitiesUseCase, GetUserCityUseCase getUserCityUseCase) {
    return new TrainingViewModel(getCoachesUseCase, getCitiesUseCase, getUserCityUseCase);
  }
}
