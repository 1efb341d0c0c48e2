/*
 * Builds UserStatisticsViewModel instances on demand. get pulls a GetFriendStatistics from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.statistics.GetFriendStatistics;

public final class UserStatisticsViewModel_Factory implements Factory<UserStatisticsViewModel> {
  private final Provider<GetFriendStatistics> getFriendStatisticsProvider;

  public UserStatisticsViewModel_Factory(
      Provider<GetFriendStatistics> getFriendStatisticsProvider) {
    this.getFriendStatisticsProvider = getFriendStatisticsProvider;
  }

  @Override
  public UserStatisticsViewModel get() {
    // The use case is resolved on every get call, not when the factory is built. Whether two view
    // models share one instance therefore depends on its binding scope.
    return newInstance(getFriendStatisticsProvider.get());
  }

  public static UserStatisticsViewModel_Factory create(
      Provider<GetFriendStatistics> getFriendStatisticsProvider) {
    return new UserStatisticsViewModel_Factory(getFriendStatisticsProvider);
  }

  public static UserStatisticsViewModel newInstance(
      GetFriendStatistics getFriendStatisticsUseCase) {
    return new UserStatisticsViewModel(getFriendStatisticsUseCase);
  }
}
