/*
 * Builds ProfileViewModel objects from six use-case objects. The constructor stores one Provider
 * for each use case. get() draws one value from each Provider and forwards them to newInstance,
 * which calls the view model constructor. create() is a static counterpart of the constructor, and
 * newInstance lets code that already holds the six use cases build a view model without any
 * Providers.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.achievement.GetUserAchievementsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetMyCompetitionsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.datastore.WriteStringValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.user.GetUserUseCase;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * The factory keeps Providers rather than their values, so every get() call asks them again and
   * builds a new ProfileViewModel.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetMyCompetitionsUseCase> getMyCompetitionsUseCaseProvider;

  private final Provider<GetUserAchievementsUseCase> getUserAchievementsUseCaseProvider;

  private final Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider;

  private final Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider;

  private final Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider;

  public ProfileViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetMyCompetitionsUseCase> getMyCompetitionsUseCaseProvider,
      Provider<GetUserAchievementsUseCase> getUserAchievementsUseCaseProvider,
      Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider,
      Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getMyCompetitionsUseCaseProvider = getMyCompetitionsUseCaseProvider;
    this.getUserAchievementsUseCaseProvider = getUserAchievementsUseCaseProvider;
    this.getUserTeamUseCaseProvider = getUserTeamUseCaseProvider;
    this.writeIntValueUseCaseProvider = writeIntValueUseCaseProvider;
    this.writeStringValueUseCaseProvider = writeStringValueUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Java evaluates arguments left to right, so each Provider is called exactly once per get(),
    // in parameter order. If one throws, no view model is built and the Providers after it are
    // never called.
    return newInstance(getUserUseCaseProvider.get(), getMyCompetitionsUseCaseProvider.get(), getUserAchievementsUseCaseProvider.get(), getUserTeamUseCaseProvider.get(), writeIntValueUseCaseProvider.get(), writeStringValueUseCaseProvider.get());
  }

  /**
   * This static counterpart of the constructor takes the same six Providers in the same order.
   */
  public static ProfileViewModel_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetMyCompetitionsUseCase> getMyCompetitionsUseCaseProvider,
      Provider<GetUserAchievementsUseCase> getUserAchievementsUseCaseProvider,
      Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider,
      Provider<WriteIntValueUseCase> writeIntValueUseCaseProvider,
      Provider<WriteStringValueUseCase> writeStringValueUseCaseProvider) {
    return new ProfileViewModel_Factory(getUserUseCaseProvider, getMyCompetitionsUseCaseProvider, getUserAchievementsUseCaseProvider, getUserTeamUseCaseProvider, writeIntValueUseCaseProvider, writeStringValueUseCaseProvider);
  }

  /**
   * Argument order mirrors the ProfileViewModel constructor. Adding a use case there means adding
   * a Provider field, a parameter to the constructor and to create(), and an argument both here
   * and in get().
   */
  public static ProfileViewModel newInstance(GetUserUseCase getUserUseCase,
      GetMyCompetitionsUseCase getMyCompetitionsUseCase,
      GetUserAchievementsUseCase getUserAchievementsUseCase,
      GetUserTeamUseCase getUserTeamUseCase, WriteIntValueUseCase writeIntValueUseCase,
      WriteStringValueUseCase writeStringValueUseCase) {
    return new ProfileViewModel(getUserUseCase, getMyCompetitionsUseCase, getUserAchievementsUseCase, getUserTeamUseCase, writeIntValueUseCase, writeStringValueUseCase);
  }
}
