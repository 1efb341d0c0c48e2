/*
 * Builds a TeamsDetailViewModel for Dagger from seven use cases, each held as a Provider. The
 * constructor and create only store the providers. get resolves each provider at call time and
 * forwards the results to newInstance, which calls the view model constructor. newInstance can
 * also be called directly with use cases that are already built, bypassing the providers.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.DeleteTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamUsersUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetTeamUsersWithStatisticsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.JoinTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.LeaveTeamUseCase;

public final class TeamsDetailViewModel_Factory implements Factory<TeamsDetailViewModel> {
  /**
   * Providers stay unresolved so that no use case is created before get runs. Each field feeds
   * exactly one constructor argument of the view model.
   */
  private final Provider<GetTeamUseCase> getTeamUseCaseProvider;

  private final Provider<LeaveTeamUseCase> leaveTeamUseCaseProvider;

  private final Provider<JoinTeamUseCase> joinTeamUseCaseProvider;

  private final Provider<DeleteTeamUseCase> deleteTeamUseCaseProvider;

  private final Provider<GetTeamUsersUseCase> getTeamUsersUseCaseProvider;

  private final Provider<GetTeamUsersWithStatisticsUseCase> getTeamUsersWithStatisticsUseCaseProvider;

  private final Provider<ReadIntValueUseCase> readIntValueUseCaseProvider;

  /**
   * Only stores the seven providers. None of them is called here, so dependency lookup waits until
   * get.
   */
  public TeamsDetailViewModel_Factory(Provider<GetTeamUseCase> getTeamUseCaseProvider,
      Provider<LeaveTeamUseCase> leaveTeamUseCaseProvider,
      Provider<JoinTeamUseCase> joinTeamUseCaseProvider,
      Provider<DeleteTeamUseCase> deleteTeamUseCaseProvider,
      Provider<GetTeamUsersUseCase> getTeamUsersUseCaseProvider,
      Provider<GetTeamUsersWithStatisticsUseCase> getTeamUsersWithStatisticsUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider) {
    this.getTeamUseCaseProvider = getTeamUseCaseProvider;
    this.leaveTeamUseCaseProvider = leaveTeamUseCaseProvider;
    this.joinTeamUseCaseProvider = joinTeamUseCaseProvider;
    this.deleteTeamUseCaseProvider = deleteTeamUseCaseProvider;
    this.getTeamUsersUseCaseProvider = getTeamUsersUseCaseProvider;
    this.getTeamUsersWithStatisticsUseCaseProvider = getTeamUsersWithStatisticsUseCaseProvider;
    this.readIntValueUseCaseProvider = readIntValueUseCaseProvider;
  }

  @Override
  public TeamsDetailViewModel get() {
    // Calls every provider once per get, in field order. Each new view model therefore receives
    // whatever the providers' scopes yield, whether a fresh instance or a shared one.
    return newInstance(getTeamUseCaseProvider.get(), leaveTeamUseCaseProvider.get(), joinTeamUseCaseProvider.get(), deleteTeamUseCaseProvider.get(), getTeamUsersUseCaseProvider.get(), getTeamUsersWithStatisticsUseCaseProvider.get(), readIntValueUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call. Unlike the dependency-free factories it cannot hand out
   * one shared instance, because each factory wraps its own set of providers.
   */
  public static TeamsDetailViewModel_Factory create(
      Provider<GetTeamUseCase> getTeamUseCaseProvider,
      Provider<LeaveTeamUseCase> leaveTeamUseCaseProvider,
      Provider<JoinTeamUseCase> joinTeamUseCaseProvider,
      Provider<DeleteTeamUseCase> deleteTeamUseCaseProvider,
      Provider<GetTeamUsersUseCase> getTeamUsersUseCaseProvider,
      Provider<GetTeamUsersWithStatisticsUseCase> getTeamUsersWithStatisticsUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider) {
    return new TeamsDetailViewModel_Factory(getTeamUseCaseProvider, leaveTeamUseCaseProvider, joinTeamUseCaseProvider, deleteTeamUseCaseProvider, getTeamUsersUseCaseProvider, getTeamUsersWithStatisticsUseCaseProvider, readIntValueUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved use cases, passed in the same order the
   * constructor takes them.
   */
  public static TeamsDetailViewModel newInstance(GetTeamUseCase getTeamUseCase,
      LeaveTeamUseCase leaveTeamUseCase, JoinTeamUseCase joinTeamUseCase,
      DeleteTeamUseCase deleteTeamUseCase, GetTeamUsersUseCase getTeamUsersUseCase,
      GetTeamUsersWithStatisticsUseCase getTeamUsersWithStatisticsUseCase,
      ReadIntValueUseCase readIntValueUseCase) {
    return new TeamsDetailViewModel(getTeamUseCase, leaveTeamUseCase, joinTeamUseCase, deleteTeamUseCase, getTeamUsersUseCase, getTeamUsersWithStatisticsUseCase, readIntValueUseCase);
  }
}
