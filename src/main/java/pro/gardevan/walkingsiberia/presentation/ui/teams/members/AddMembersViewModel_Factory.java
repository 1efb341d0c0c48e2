/*
 * Builds AddMembersViewModel instances from six Providers: a SavedStateHandle, plus use cases for
 * team friends, the user's team, adding and deleting team members, and reading an int value. The
 * constructor only stores the Providers, and nothing is resolved until get runs. get resolves
 * every Provider once per call and hands the results to newInstance, which calls the ViewModel
 * constructor with the arguments in a fixed order. create is a static shortcut for the
 * constructor. newInstance builds the ViewModel from values already resolved, with no Providers
 * involved.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.members;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import pro.gardevan.walkingsiberia.domain.usecases.datastore.ReadIntValueUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.friends.GetTeamFriendsUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.AddUserToTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.DeleteUserFromTeamUseCase;
import pro.gardevan.walkingsiberia.domain.usecases.teams.GetUserTeamUseCase;

public final class AddMembersViewModel_Factory implements Factory<AddMembersViewModel> {
  /**
   * This Provider is resolved again on every get call, so each ViewModel receives whatever handle
   * it yields at that moment; this class caches none.
   */
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<GetTeamFriendsUseCase> getTeamFriendsUseCaseProvider;

  private final Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider;

  private final Provider<AddUserToTeamUseCase> addUserToTeamUseCaseProvider;

  private final Provider<DeleteUserFromTeamUseCase> deleteUserFromTeamUseCaseProvider;

  private final Provider<ReadIntValueUseCase> readIntValueUseCaseProvider;

  public AddMembersViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<GetTeamFriendsUseCase> getTeamFriendsUseCaseProvider,
      Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider,
      Provider<AddUserToTeamUseCase> addUserToTeamUseCaseProvider,
      Provider<DeleteUserFromTeamUseCase> deleteUserFromTeamUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider) {
    this.stateProvider = stateProvider;
    this.getTeamFriendsUseCaseProvider = getTeamFriendsUseCaseProvider;
    this.getUserTeamUseCaseProvider = getUserTeamUseCaseProvider;
    this.addUserToTeamUseCaseProvider = addUserToTeamUseCaseProvider;
    this.deleteUserFromTeamUseCaseProvider = deleteUserFromTeamUseCaseProvider;
    this.readIntValueUseCaseProvider = readIntValueUseCaseProvider;
  }

  @Override
  public AddMembersViewModel get() {
    // Each get builds a new AddMembersViewModel, because newInstance always calls the constructor.
    // The six Providers are read left to right, in the same order as the constructor parameters.
    return newInstance(stateProvider.get(), getTeamFriendsUseCaseProvider.get(), getUserTeamUseCaseProvider.get(), addUserToTeamUseCaseProvider.get(), deleteUserFromTeamUseCaseProvider.get(), readIntValueUseCaseProvider.get());
  }

  public static AddMembersViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<GetTeamFriendsUseCase> getTeamFriendsUseCaseProvider,
      Provider<GetUserTeamUseCase> getUserTeamUseCaseProvider,
      Provider<AddUserToTeamUseCase> addUserToTeamUseCaseProvider,
      Provider<DeleteUserFromTeamUseCase> deleteUserFromTeamUseCaseProvider,
      Provider<ReadIntValueUseCase> readIntValueUseCaseProvider) {
    return new AddMembersViewModel_Factory(stateProvider, getTeamFriendsUseCaseProvider, getUserTeamUseCaseProvider, addUserToTeamUseCaseProvider, deleteUserFromTeamUseCaseProvider, readIntValueUseCaseProvider);
  }

  /**
   * Arguments are passed by position, so this parameter order must match the AddMembersViewModel
   * constructor. All six types differ, so a swapped pair fails to compile.
   */
  public static AddMembersViewModel newInstance(SavedStateHandle state,
      GetTeamFriendsUseCase getTeamFriendsUseCase, GetUserTeamUseCase getUserTeamUseCase,
      AddUserToTeamUseCase addUserToTeamUseCase,
      DeleteUserFromTeamUseCase deleteUserFromTeamUseCase, ReadIntValueUseCase readIntValueUseCase) {
    return new AddMembersViewModel(state, getTeamFriendsUseCase, getUserTeamUseCase, addUserToTeamUseCase, deleteUserFromTeamUseCase, readIntValueUseCase);
  }
}
