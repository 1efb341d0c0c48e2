/*
 * Builds FriendProfileViewModel objects from seven use cases held as Providers. The constructor
 * and create only store the providers. Each get call then pulls one value from every provider and
 * hands all seven to newInstance, which calls the view-model constructor. newInstance also lets a
 * caller that already holds the use cases build the model without any providers.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.friend;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.achievement.GetUserAchievementsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.competitions.GetUserCompetitionsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.friends.AddFriendUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.friends.DeleteFriendUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.friends.GetFriendByIdUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamByUserIdUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamUseCase;

public final class FriendProfileViewModel_Factory implements Factory<FriendProfileViewModel> {
  /**
   * The seven Provider fields are fixed at construction and read again on every get, so each view
   * model receives whatever its providers return at that moment.
   */
  private final Provider<GetFriendByIdUseCase> getFriendByIdUseCaseProvider;

  private final Provider<AddFriendUseCase> addFriendUseCaseProvider;

  private final Provider<DeleteFriendUseCase> deleteFriendUseCaseProvider;

  private final Provider<GetUserCompetitionsUseCase> getUserCompetitionsUseCaseProvider;

  private final Provider<GetUserAchievementsUseCase> getUserAchievementsUseCaseProvider;

  private final Provider<GetUserTeamByUserIdUseCase> getUserTeamByUserIdUseCaseProvider;

  private final Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider;

  /**
   * Parameter order defines the field mapping. Because all seven types differ, a swapped argument
   * fails to compile instead of wiring the wrong use case.
   */
  public FriendProfileViewModel_Factory(
      Provider<GetFriendByIdUseCase> getFriendByIdUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<DeleteFriendUseCase> deleteFriendUseCaseProvider,
      Provider<GetUserCompetitionsUseCase> getUserCompetitionsUseCaseProvider,
      Provider<GetUserAchievementsUseCase> getUserAchievementsUseCaseProvider,
      Provider<GetUserTeamByUserIdUseCase> getUserTeamByUserIdUseCaseProvider,
      Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider) {
    this.getFriendByIdUseCaseProvider = getFriendByIdUseCaseProvider;
    this.addFriendUseCaseProvider = addFriendUseCaseProvider;
    this.deleteFriendUseCaseProvider = deleteFriendUseCaseProvider;
    this.getUserCompetitionsUseCaseProvider = getUserCompetitionsUseCaseProvider;
    this.getUserAchievementsUseCaseProvider = getUserAchievementsUseCaseProvider;
    this.getUserTeamByUserIdUseCaseProvider = getUserTeamByUserIdUseCaseProvider;
    this.getUserTeamUseCaseProvider = getUserTeamUseCaseProvider;
  }

  @Override
  public FriendProfileViewModel get() {
    // Providers are resolved left to right in declaration order, from getFriendById through
    // getUserTeam. If one throws, the ones after it are never asked, and no view model is built.
    return newInstance(getFriendByIdUseCaseProvider.get(), addFriendUseCaseProvider.get(), deleteFriendUseCaseProvider.get(), getUserCompetitionsUseCaseProvider.get(), getUserAchievementsUseCaseProvider.get(), getUserTeamByUserIdUseCaseProvider.get(), getUserTeamUseCaseProvider.get());
  }

  /**
   * create is the static entry point and is equivalent to calling the constructor with the same
   * seven providers.
   */
  public static FriendProfileViewModel_Factory create(
      Provider<GetFriendByIdUseCase> getFriendByIdUseCaseProvider,
      Provider<AddFriendUseCase> addFriendUseCaseProvider,
      Provider<DeleteFriendUseCase> deleteFriendUseCaseProvider,
      Provider<GetUserCompetitionsUseCase> getUserCompetitionsUseCaseProvider,
      Provider<GetUserAchievementsUseCase> getUserAchievementsUseCaseProvider,
      Provider<GetUserTeamByUserIdUseCase> getUserTeamByUserIdUseCaseProvider,
      Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider) {
    return new FriendProfileViewModel_Factory(getFriendByIdUseCaseProvider, addFriendUseCaseProvider, deleteFriendUseCaseProvider, getUserCompetitionsUseCaseProvider, getUserAchievementsUseCaseProvider, getUserTeamByUserIdUseCaseProvider, getUserTeamUseCaseProvider);
  }

  /**
   * The parameter order must match the FriendProfileViewModel constructor, because the arguments
   * below are forwarded positionally.
   */
  public static FriendProfileViewModel newInstance(GetFriendByIdUseCase getFriendByIdUseCase,
      AddFriendUseCase addFriendUseCase, DeleteFriendUseCase deleteFriendUseCase,
      GetUserCompetitionsUseCase getUserCompetitionsUseCase,
      GetUserAchievementsUseCase getUserAchievementsUseCase,
      GetUserTeamByUserIdUseCase getUserTeamByUserIdUseCase, GetUserTeamUseCase getUserTeamUseCase) {
    return new FriendProfileViewModel(getFriendByIdUseCase, addFriendUseCase, deleteFriendUseCase, getUserCompetitionsUseCase, getUserAchievementsUseCase, getUserTeamByUserIdUseCase, getUserTeamUseCase);
  }
}
