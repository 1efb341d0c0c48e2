/*
 * Turns a Screens value plus an optional Bundle into one navigation action and runs it on the
 * NavController found under R.id.nav_host_fragment in the injected activity. navigateTo first
 * picks, in a single when over Screens, the directions object for the action that leaves the
 * screen the call starts from. It reads typed arguments out of the Bundle by fixed string keys,
 * and only then calls navigate once. Several Screens values lead to the same destination from
 * different origins, so callers must pick the value that matches the screen currently shown.
 * navController and navigateUp look up the same controller afresh at each use, and nothing is
 * cached.
 */
package pro.gardevan.walkingsiberia.presentation.navigator

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.NavDirections
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.presentation.entities.routes.ReviewUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.ui.account.primary.CreateAccountFirstStepFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.account.secondary.CreateAccountSecondStepFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.code.EnterCodeFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.competitions.CompetitionsFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.competitions.detail.CompetitionsDetailFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.information.InformationFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.information.experts.detail.ExpertsDetailFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.login.LoginFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.notifications.NotificationsFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.phone.EnterPhoneNumberFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.profile.ProfileFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.profile.friend.FriendProfileFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.profile.settings.ProfileSettingsFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.routes.RoutesFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.routes.detail.RoutesDetailFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.statistics.StatisticsFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.teams.detail.TeamsDetailFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.teams.edit.EditTeamFragmentDirections
import pro.gardevan.walkingsiberia.presentation.ui.teams.members.AddMembersFragmentDirections

/**
 * Takes the hosting FragmentActivity by constructor injection. The activity must contain a view
 * with id nav_host_fragment that holds a NavController, or each lookup below fails with an
 * exception.
 */
class AppNavigatorImpl @Inject constructor(private val activity: FragmentActivity) : AppNavigator {

    /**
     * A getter, not a stored value: each read repeats the view lookup and returns whatever
     * controller the host view holds at that moment.
     */
    override val navController: NavController
        get() = activity.findNavController(R.id.nav_host_fragment)

    /**
     * Builds the directions first and navigates only after, so a missing argument throws before
     * the back stack changes. The when has no else branch and is used as a value, so a Screens
     * value without a branch here stops compilation.
     */
    override fun navigateTo(screen: Screens, args: Bundle?) {
        val directions: NavDirections = when (screen) {
            // Uses the login screen's action that points back to the login screen itself, which
            // takes no arguments.
            Screens.LOGIN -> LoginFragmentDirections.actionLoginFragmentSelf()
            Screens.PHONE -> LoginFragmentDirections.actionLoginFragmentToEnterPhoneNumberFragment()
            // Both strings are forced with !!. A call with null args, or a Bundle lacking "phone"
            // or "verification_id", throws NullPointerException here; for example, a Bundle
            // holding only "phone" fails on the second key.
            Screens.CODE -> with(args!!) {
                EnterPhoneNumberFragmentDirections.actionEnterPhoneNumberFragmentToEnterCodeFragment(
                    phone = getString("phone")!!,
                    verificationId = getString("verification_id")!!
                )
            }
            // Unlike CODE, the phone value is passed without !!, so a missing "phone" key passes
            // null on; args itself must still be non-null.
            Screens.ACCOUNT_PRIMARY_FROM_CODE -> with(args!!) {
                EnterCodeFragmentDirections.actionEnterCodeFragmentToCreateAccountFirstStepFragment(
                    phoneNumber = getString("phone")
                )
            }
            Screens.ACCOUNT_SECONDARY -> CreateAccountFirstStepFragmentDirections.actionCreateAccountFirstStepFragmentToCreateAccountSecondStepFragment()
            Screens.ROUTES_FROM_CODE -> EnterCodeFragmentDirections.actionEnterCodeFragmentToRoutes()
            Screens.ROUTES_FROM_ACCOUNT -> CreateAccountSecondStepFragmentDirections.actionCreateAccountSecondStepFragmentToRoutes()
            // getInt returns 0 for a missing key. A Bundle with route_id 7 gives routeId 7, while
            // an empty Bundle silently gives routeId 0 instead of failing.
            Screens.ROUTES_DETAIL -> with(args!!) {
                RoutesFragmentDirections.actionRoutesFragmentToRoutesDetailFragment(
                    routeId = getInt("route_id")
                )
            }
            Screens.PROFILE_SETTINGS -> ProfileFragmentDirections.actionProfileFragmentToProfileSettingsFragment()
            Screens.ABOUT_APP -> ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToAboutAppFragment()
            Screens.INSTRUCTION -> ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToInstructionFragment()
            Screens.COMPETITIONS_DETAIL -> with(args!!) {
                CompetitionsFragmentDirections.actionCompetitionsFragmentToCompetitionsDetailFragment(
                    competitionId = getInt("competition_id")
                )
            }
            // getBoolean returns false for a missing "is_edit", so an empty Bundle opens the team
            // screen with isEdit false.
            Screens.CREATE_TEAM -> with(args!!) {
                CompetitionsDetailFragmentDirections.actionCompetitionsDetailFragmentToEditTeamFragment(
                    isEdit = getBoolean("is_edit")
                )
            }
            // Only this team-detail branch passes a competition id; the profile and friend
            // variants below pass teamId and hasTeam alone.
            Screens.TEAMS_DETAIL -> with(args!!) {
                CompetitionsDetailFragmentDirections.actionCompetitionsDetailFragmentToTeamsDetailFragment(
                    teamId = getInt("team_id"),
                    hasTeam = getBoolean("has_team"),
                    competitionId = getInt("competition_id")
                )
            }
            Screens.EDIT_TEAM -> with(args!!) {
                TeamsDetailFragmentDirections.actionTeamsDetailFragmentToEditTeamFragment(
                    isEdit = getBoolean("is_edit"),
                    team = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("team", TeamUi::class.java)!!
                    } else {
                        getParcelable<TeamUi>("team")!!
                    }
                )
            }
            Screens.ADD_MEMBERS -> with(args!!) {
                EditTeamFragmentDirections.actionEditTeamFragmentToAddMembersFragment(
                    teamId = getInt("team_id")
                )
            }
            // Each FRIEND_PROFILE_FROM_* value opens a friend profile by "friend_id" through the
            // action of a different origin screen, since the action must belong to the screen
            // currently shown.
            Screens.FRIEND_PROFILE_FROM_ADD_MEMBERS -> with(args!!) {
                AddMembersFragmentDirections.actionAddMembersFragmentToFriendProfileFragment(
                    friendId = getInt("friend_id")
                )
            }
            // The same statistics destination is reached here from the routes screen and on the
            // next line from the profile screen; neither takes arguments.
            Screens.STATISTIC_FROM_ROUTES -> RoutesFragmentDirections.actionRoutesFragmentToStatisticFragment()
            Screens.STATISTIC_FROM_PROFILE -> ProfileFragmentDirections.actionProfileFragmentToStatisticFragment()
            Screens.FRIEND_PROFILE_FROM_STATISTIC -> with(args!!) {
                StatisticsFragmentDirections.actionStatisticFragmentToFriendProfileFragment(
                    friendId = getInt("friend_id")
                )
            }
            // email is read without !!, so it may be null; is_account_login defaults to false when
            // absent.
            Screens.ACCOUNT_PRIMARY_FROM_LOGIN -> with(args!!) {
                LoginFragmentDirections.actionLoginFragmentToCreateAccountFirstStepFragment(
                    isAccountLogin = getBoolean("is_account_login"),
                    email = getString("email")
                )
            }
            Screens.ROUTES_FROM_LOGIN -> LoginFragmentDirections.actionLoginFragmentToRoutes()
            Screens.ARTICLE_DETAIL -> with(args!!) {
                InformationFragmentDirections.actionInformationFragmentToArticlesDetailFragment(
                    articleId = getInt("article_id")
                )
            }
            // user_name is required and throws on !! if absent, while a missing user_id gives 0.
            Screens.USER_STATISTICS -> with(args!!) {
                FriendProfileFragmentDirections.actionFriendProfileFragmentToUserStatisticsFragment(
                    userId = getInt("user_id"),
                    name = getString("user_name")!!
                )
            }
            Screens.VIDEO_DETAIL -> with(args!!) {
                InformationFragmentDirections.actionInformationFragmentToVideosDetailFragment(
                    videoId = getInt("video_id")
                )
            }
            Screens.FRIEND_PROFILE_FROM_TEAM_DETAIL -> with(args!!) {
                TeamsDetailFragmentDirections.actionTeamsDetailFragmentToFriendProfileFragment(
                    friendId = getInt("friend_id")
                )
            }
            Screens.FRIEND_PROFILE_FROM_EDIT_TEAM -> with(args!!) {
                EditTeamFragmentDirections.actionEditTeamFragmentToFriendProfileFragment(
                    friendId = getInt("friend_id")
                )
            }
            // Opens competition detail from the profile screen; a missing competition_id gives 0.
            Screens.COMPETITIONS_DETAIL_FROM_PROFILE -> with(args!!) {
                ProfileFragmentDirections.actionProfileFragmentToCompetitionsDetailFragment(
                    competitionId = getInt("competition_id")
                )
            }
            Screens.NOTIFICATIONS -> RoutesFragmentDirections.actionRoutesFragmentToNotificationsFragment()
            Screens.COMPETITIONS_DETAIL_FROM_USER_PROFILE -> with(args!!) {
                FriendProfileFragmentDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(
                    competitionId = getInt("competition_id")
                )
            }

            // Takes no arguments, so args may be null for this value.
            Screens.BACKGROUND_MODE -> ProfileSettingsFragmentDirections.actionProfileSettingsFragmentToBackgroundWorkInstructionFragment()

            Screens.FRIEND_PROFILE_FROM_TEAMS -> with(args!!) {
                CompetitionsDetailFragmentDirections.actionCompetitionsDetailFragmentToFriendProfileFragment(
                    friendId = getInt("friend_id")
                )
            }

            // route_name must be present or !! throws; route_id defaults to 0 when absent.
            Screens.WRITE_REVIEW -> with(args!!) {
                RoutesDetailFragmentDirections.actionRoutesDetailFragmentToWriteReviewFragment(
                    routeName = getString("route_name")!!,
                    routeId = getInt("route_id")
                )
            }

            // Uses the same version split as EDIT_TEAM: the review must be a ReviewUi Parcelable
            // stored under "review", or !! throws.
            Screens.REVIEW_DETAIL -> with(args!!) {
                RoutesDetailFragmentDirections.actionRoutesDetailFragmentToReviewDetailFragment(
                    review = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelable("review", ReviewUi::class.java)!!
                    } else {
                        getParcelable<ReviewUi>("review")!!
                    }
                )
            }

            // Each NOTIFICATION_* value starts from the notifications screen and reads one integer
            // id; a missing key gives 0 rather than an error.
            Screens.NOTIFICATION_ROUTE -> with(args!!) {
                NotificationsFragmentDirections.actionNotificationsFragmentToRoutesDetailFragment(
                    routeId = getInt("route_id")
                )
            }

            Screens.NOTIFICATION_COMPETITION -> with(args!!) {
                NotificationsFragmentDirections.actionFriendProfileFragmentToCompetitionsDetailFragment(
                    competitionId = getInt("competition_id")
                )
            }

            Screens.NOTIFICATION_ARTICLE -> with(args!!) {
                NotificationsFragmentDirections.actionNotificationsFragmentToArticlesDetailFragment(
                    articleId = getInt("article_id")
                )
            }

            Screens.NOTIFICATION_VIDEO -> with(args!!) {
                NotificationsFragmentDirections.actionNotificationsFragmentToVideosDetailFragment(
                    videoId = getInt("video_id")
                )
            }

            Screens.NOTIFICATION_FRIEND -> with(args!!) {
                NotificationsFragmentDirections.actionNotificationsFragmentToFriendProfileFragment(
                    friendId = getInt("friend_id")
                )
            }

            // expert_name is required; expert_id defaults to 0 when absent.
            Screens.EXPERT_DETAIL -> with(args!!) {
                InformationFragmentDirections.actionInformationFragmentToExpertsDetailFragment(
                    expertId = getInt("expert_id"),
                    expertName = getString("expert_name")!!
                )
            }
            Screens.ASK_QUESTION -> with(args!!) {
                ExpertsDetailFragmentDirections.actionExpertsDetailFragmentToAskQuestionFragment(
                    expertId = getInt("expert_id")
                )
            }
            // Without a "has_team" entry, hasTeam is false; unlike TEAMS_DETAIL, no competition id
            // is read.
            Screens.TEAMS_DETAIL_FROM_PROFILE -> with(args!!) {
                ProfileFragmentDirections.actionProfileFragmentToTeamsDetailFragment(
                    teamId = getInt("team_id"),
                    hasTeam = getBoolean("has_team")
                )
            }

            Screens.TEAMS_DETAIL_FROM_FRIEND -> with(args!!) {
                FriendProfileFragmentDirections.actionFriendProfileFragmentToTeamsDetailFragment(
                    teamId = getInt("team_id"),
                    hasTeam = getBoolean("has_team")
                )
            }

            Screens.CREATE_TEAM_FROM_PROFILE -> with(args!!) {
                ProfileFragmentDirections.actionProfileFragmentToEditTeamFragment(
                    isEdit = getBoolean("is_edit")
                )
            }

            // The ROUTE_* values reach the same kinds of destinations as the NOTIFICATION_* ones
            // but start from the routes screen.
            Screens.ROUTE_COMPETITION -> with(args!!) {
                RoutesFragmentDirections.actionRoutesFragmentToCompetitionsDetailFragment(
                    competitionId = getInt("competition_id")
                )
            }
            Screens.ROUTE_ARTICLE -> with(args!!) {
                RoutesFragmentDirections.actionRoutesFragmentToArticlesDetailFragment(
                    articleId = getInt("article_id")
                )
            }
            Screens.ROUTE_VIDEO -> with(args!!) {
                RoutesFragmentDirections.actionRoutesFragmentToVideosDetailFragment(
                    videoId = getInt("video_id")
                )
            }
            Screens.ROUTE_FRIEND -> with(args!!) {
                RoutesFragmentDirections.actionRoutesFragmentToFriendProfileFragment(
                    friendId = getInt("friend_id")
                )
            }
        }

        // navigate looks up the action on the current destination. If the user is not on the
        // screen that the chosen branch starts from, NavController throws
        // IllegalArgumentException.
        activity.findNavController(R.id.nav_host_fragment).navigate(directions)
    }

    /**
     * Pops to the parent destination. NavController returns false when it cannot, such as at the
     * graph's start, and that result is dropped here.
     */
    override fun navigateUp() {
        activity.findNavController(R.id.nav_host_fragment).navigateUp()
    }

}
