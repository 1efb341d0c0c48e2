/*
 * Builds MyStatisticsViewModel objects from six statistics use cases: RefreshMyStatisticsUseCase
 * plus the Today, Week, Month, Year and Total getters. Each dependency arrives as a Provider
 * stored at construction. get resolves all six in one pass and hands them to newInstance, which
 * calls the constructor. Unlike the friends and rating factories, this one takes no
 * SavedStateHandle.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.my;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetMonthStatisticsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetTodayStatisticsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetTotalStatisticsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetWeekStatisticsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetYearStatisticsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.statistics.RefreshMyStatisticsUseCase;

public final class MyStatisticsViewModel_Factory implements Factory<MyStatisticsViewModel> {
  /**
   * The factory keeps Providers rather than resolved objects, so no use case is fetched until get
   * runs.
   */
  private final Provider<RefreshMyStatisticsUseCase> refreshMyStatisticsUseCaseProvider;

  private final Provider<GetTodayStatisticsUseCase> getTodayStatisticsUseCaseProvider;

  private final Provider<GetWeekStatisticsUseCase> getWeekStatisticsUseCaseProvider;

  private final Provider<GetMonthStatisticsUseCase> getMonthStatisticsUseCaseProvider;

  private final Provider<GetYearStatisticsUseCase> getYearStatisticsUseCaseProvider;

  private final Provider<GetTotalStatisticsUseCase> getTotalStatisticsUseCaseProvider;

  /**
   * The six providers all have distinct types, so a reordering here or in create is caught by the
   * compiler instead of silently wiring the wrong use case.
   */
  public MyStatisticsViewModel_Factory(
      Provider<RefreshMyStatisticsUseCase> refreshMyStatisticsUseCaseProvider,
      Provider<GetTodayStatisticsUseCase> getTodayStatisticsUseCaseProvider,
      Provider<GetWeekStatisticsUseCase> getWeekStatisticsUseCaseProvider,
      Provider<GetMonthStatisticsUseCase> getMonthStatisticsUseCaseProvider,
      Provider<GetYearStatisticsUseCase> getYearStatisticsUseCaseProvider,
      Provider<GetTotalStatisticsUseCase> getTotalStatisticsUseCaseProvider) {
    this.refreshMyStatisticsUseCaseProvider = refreshMyStatisticsUseCaseProvider;
    this.getTodayStatisticsUseCaseProvider = getTodayStatisticsUseCaseProvider;
    this.getWeekStatisticsUseCaseProvider = getWeekStatisticsUseCaseProvider;
    this.getMonthStatisticsUseCaseProvider = getMonthStatisticsUseCaseProvider;
    this.getYearStatisticsUseCaseProvider = getYearStatisticsUseCaseProvider;
    this.getTotalStatisticsUseCaseProvider = getTotalStatisticsUseCaseProvider;
  }

  @Override
  public MyStatisticsViewModel get() {
    // Resolves the providers left to right in the listed order, refresh first and total last. A
    // Provider that builds fresh objects yields new use cases for every view model.
    return newInstance(refreshMyStatisticsUseCaseProvider.get(), getTodayStatisticsUseCaseProvider.get(), getWeekStatisticsUseCaseProvider.get(), getMonthStatisticsUseCaseProvider.get(), getYearStatisticsUseCaseProvider.get(), getTotalStatisticsUseCaseProvider.get());
  }

  /**
   * Static entry point that matches the constructor and takes the providers in the same order.
   */
  public static MyStatisticsViewModel_Factory create(
      Provider<RefreshMyStatisticsUseCase> refreshMyStatisticsUseCaseProvider,
      Provider<GetTodayStatisticsUseCase> getTodayStatisticsUseCaseProvider,
      Provider<GetWeekStatisticsUseCase> getWeekStatisticsUseCaseProvider,
      Provider<GetMonthStatisticsUseCase> getMonthStatisticsUseCaseProvider,
      Provider<GetYearStatisticsUseCase> getYearStatisticsUseCaseProvider,
      Provider<GetTotalStatisticsUseCase> getTotalStatisticsUseCaseProvider) {
    return new MyStatisticsViewModel_Factory(refreshMyStatisticsUseCaseProvider, getTodayStatisticsUseCaseProvider, getWeekStatisticsUseCaseProvider, getMonthStatisticsUseCaseProvider, getYearStatisticsUseCaseProvider, getTotalStatisticsUseCaseProvider);
  }

  /**
   * Lets callers that already hold the six use cases build the view model without Providers. get
   * also goes through here, so both paths share a single constructor call.
   */
  public static MyStatisticsViewModel newInstance(
      RefreshMyStatisticsUseCase refreshMyStatisticsUseCase,
      GetTodayStatisticsUseCase getTodayStatisticsUseCase,
      GetWeekStatisticsUseCase getWeekStatisticsUseCase,
      GetMonthStatisticsUseCase getMonthStatisticsUseCase,
      GetYearStatisticsUseCase getYearStatisticsUseCase,
      GetTotalStatisticsUseCase getTotalStatisticsUseCase) {
    return new MyStatisticsViewModel(refreshMyStatisticsUseCase, getTodayStatisticsUseCase, getWeekStatisticsUseCase, getMonthStatisticsUseCase, getYearStatisticsUseCase, getTotalStatisticsUseCase);
  }
}
