/*
 * Declares the app's backend HTTP calls as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend function sends one request relative to the Retrofit instance's
 * base URL. Most calls return Response<T>, so a non-2xx status comes back as an unsuccessful
 * Response for the caller to check. A few return the body type directly, and on those Retrofit
 * throws HttpException for a non-2xx status instead. The two sign-in calls carry a
 * No-Authentication header, which TokenAuthenticator reads so that a 401 on them does not sign the
 * user out.
 */
package pro.gardevan.walkingsiberia.data.api

import okhttp3.MultipartBody
import pro.gardevan.walkingsiberia.data.models.SuccessResponse
import pro.gardevan.walkingsiberia.data.models.achievement.AchievementResponse
import pro.gardevan.walkingsiberia.data.models.articles.ArticleResponse
import pro.gardevan.walkingsiberia.data.models.articles.ArticlesResponse
import pro.gardevan.walkingsiberia.data.models.auth.AuthConfirmRequest
import pro.gardevan.walkingsiberia.data.models.auth.AuthConfirmResponse
import pro.gardevan.walkingsiberia.data.models.auth.AuthRequest
import pro.gardevan.walkingsiberia.data.models.auth.AuthResponse
import pro.gardevan.walkingsiberia.data.models.cities.CitiesResponse
import pro.gardevan.walkingsiberia.data.models.competitions.CompetitionResponse
import pro.gardevan.walkingsiberia.data.models.competitions.CompetitionTeamRequest
import pro.gardevan.walkingsiberia.data.models.competitions.CompetitionsResponse
import pro.gardevan.walkingsiberia.data.models.experts.ExpertsResponse
import pro.gardevan.walkingsiberia.data.models.experts.QuestionRequest
import pro.gardevan.walkingsiberia.data.models.experts.QuestionsResponse
import pro.gardevan.walkingsiberia.data.models.friends.AddFriendRequest
import pro.gardevan.walkingsiberia.data.models.friends.DeleteFriendRequest
import pro.gardevan.walkingsiberia.data.models.friends.FriendsResponse
import pro.gardevan.walkingsiberia.data.models.friends.SyncContactsRequest
import pro.gardevan.walkingsiberia.data.models.notifications.NotificationCountResponse
import pro.gardevan.walkingsiberia.data.models.notifications.NotificationsResponse
import pro.gardevan.walkingsiberia.data.models.profile.NotificationTokenRequest
import pro.gardevan.walkingsiberia.data.models.profile.ProfileRequest
import pro.gardevan.walkingsiberia.data.models.profile.ProfileResponse
import pro.gardevan.walkingsiberia.data.models.profile.TeamUsersResponse
import pro.gardevan.walkingsiberia.data.models.profile.UsersResponse
import pro.gardevan.walkingsiberia.data.models.routes.CommentRequest
import pro.gardevan.walkingsiberia.data.models.routes.MapResponse
import pro.gardevan.walkingsiberia.data.models.routes.MapsResponse
import pro.gardevan.walkingsiberia.data.models.statistics.StatisticsResponse
import pro.gardevan.walkingsiberia.data.models.teams.AddUserToTeamRequest
import pro.gardevan.walkingsiberia.data.models.teams.DeleteUserFromTeamRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamCreateRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamDeleteRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamJoinRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamLeaveRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamResponse
import pro.gardevan.walkingsiberia.data.models.teams.TeamUpdateRequest
import pro.gardevan.walkingsiberia.data.models.teams.TeamsResponse
import pro.gardevan.walkingsiberia.data.models.training.TrainersResponse
import pro.gardevan.walkingsiberia.data.models.videos.VideoResponse
import pro.gardevan.walkingsiberia.data.models.videos.VideosResponse
import pro.gardevan.walkingsiberia.data.models.walk.WalkRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SiberiaApi {
    /**
     * The No-Authentication header marks this request as made without a session. When this call
     * gets a 401, TokenAuthenticator sees the header and returns null without clearing stored
     * preferences, so a rejected login only fails the call.
     */
    @Headers("No-Authentication: true")
    @POST("auth")
    suspend fun auth(@Body authRequest: AuthRequest): Response<AuthResponse>

    /**
     * This carries the same marker as auth because the confirm step also runs before a session
     * exists. A 401 here must fail the call rather than wipe data and restart at the splash
     * screen.
     */
    @Headers("No-Authentication: true")
    @POST("auth/firebase")
    suspend fun confirmAuth(@Body authConfirmRequest: AuthConfirmRequest): Response<AuthConfirmResponse>

    /**
     * Retrofit substitutes expertId into {uid}, so expertId 7 requests experts/questions/7.
     */
    @GET("experts/questions/{uid}")
    suspend fun getQuestions(@Path("uid") expertId: Int): Response<QuestionsResponse>

    @POST("experts/question")
    suspend fun sendQuestion(@Body questionRequest: QuestionRequest): Response<SuccessResponse>

    /**
     * This returns the body directly rather than a Response, so a non-2xx status makes Retrofit
     * throw HttpException. Callers must catch it instead of checking isSuccessful.
     */
    @GET("profile")
    suspend fun getProfile(): ProfileResponse

    @PUT("profile/update")
    suspend fun updateProfile(@Body profileRequest: ProfileRequest): Response<ProfileResponse>

    @Multipart
    @POST("profile/avatar")
    suspend fun uploadPhoto(@Part avatar: MultipartBody.Part): Response<SuccessResponse>

    @GET("profile/avatar/delete")
    suspend fun deletePhoto(): Response<SuccessResponse>

    /**
     * limit and page go out as query parameters, so limit 20 and page 2 request
     * article?limit=20&page=2; the paged list calls below use the same pair. Like getProfile,
     * errors here are thrown rather than returned.
     */
    @GET("article")
    suspend fun getArticles(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): ArticlesResponse

    /**
     * filter is sent exactly as the caller passes it, URL-encoded by Retrofit, so its allowed
     * values are whatever the server accepts.
     */
    @GET("notification/list")
    suspend fun getNotifications(
        @Query("filter") filter: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Response<NotificationsResponse>

    @GET("notification/view/{id}")
    suspend fun viewNotification(@Path("id") notificationId: Int): Response<SuccessResponse>

    @GET("notification/hide/{id}")
    suspend fun hideNotification(@Path("id") notificationId: Int): Response<SuccessResponse>

    @GET("notification/count-new")
    suspend fun getNotificationsCount(): Response<NotificationCountResponse>

    @GET("maps/{uid}")
    suspend fun getMapById(@Path("uid") routeId: Int): Response<MapResponse>

    /**
     * cityId is appended as maps?cityId=N, so the routes returned are scoped to one city.
     */
    @GET("maps")
    suspend fun getMaps(@Query("cityId") cityId: Int): Response<MapsResponse>

    @GET("maps/{uid}/like")
    suspend fun toggleLike(@Path("uid") routeId: Int): Response<SuccessResponse>

    @POST("maps/comment")
    suspend fun sendComment(@Body commentRequest: CommentRequest): Response<SuccessResponse>

    @GET("cities")
    suspend fun getCities(): Response<CitiesResponse>

    @GET("competitions")
    suspend fun getCompetitions(): Response<CompetitionsResponse>

    @GET("competition/{uid}")
    suspend fun getCompetition(@Path("uid") competitionId: Int): Response<CompetitionResponse>

    @GET("my-competitions")
    suspend fun getMyCompetitions(): Response<CompetitionsResponse>

    @GET("competitions/user/{uid}")
    suspend fun getUserCompetitions(
        @Path("uid") userId: Int,
    ): Response<CompetitionsResponse>

    @GET("my-team/{uid}")
    suspend fun getMyTeam(@Path("uid") competitionId: Int): Response<TeamResponse>

    @PUT("walk")
    suspend fun sendWalk(@Body walkRequest: WalkRequest): Response<SuccessResponse>

    /**
     * Like getArticles, this returns the body directly, so a failed request throws. search and
     * filter are sent as given, URL-encoded, alongside the paging pair.
     */
    @GET("friends")
    suspend fun getStatisticsFriends(
        @Query("filter") filter: String,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): FriendsResponse

    /**
     * friends-2 differs from friends by taking a competitionId and a disabled flag. Retrofit sends
     * the Boolean as its string form, so the query reads disabled=true or disabled=false.
     */
    @GET("friends-2")
    suspend fun getTeamFriends(
        @Query("competitionId") competitionId: Int,
        @Query("disabled") isDisabled: Boolean,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): FriendsResponse

    @GET("team/view/{uid}")
    suspend fun getTeamById(@Path("uid") teamId: Int): Response<TeamResponse>

    @GET("team/{uid}/users")
    suspend fun getTeamUsers(
        @Path("uid") teamId: Int,
        @Query("disabled") isDisabled: Boolean,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Response<TeamUsersResponse>

    /**
     * There are two path placeholders: uid takes teamId and cid takes competitionId. Team 3 in
     * competition 5 therefore requests team/3/users/5/stats.
     */
    @GET("team/{uid}/users/{cid}/stats")
    suspend fun getTeamUsersWithStatistics(
        @Path("uid") teamId: Int,
        @Path("cid") competitionId: Int,
        @Query("disabled") isDisabled: Boolean,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Response<TeamUsersResponse>

    /**
     * Here {uid} holds the competition id, not a team id. The search text is sent under the query
     * name name, for example teams/5/stats?name=abc.
     */
    @GET("teams/{uid}/stats")
    suspend fun getTeams(
        @Path("uid") competitionId: Int,
        @Query("name") search: String,
        @Query("disabled") isDisabled: Boolean,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): Response<TeamsResponse>

    @POST("team/leave")
    suspend fun leaveFromTeam(@Body teamLeaveRequest: TeamLeaveRequest): Response<SuccessResponse>

    @POST("team/join")
    suspend fun joinToTeam(@Body teamJoinRequest: TeamJoinRequest): Response<SuccessResponse>

    @GET("user-team")
    suspend fun getUserTeam(): Response<TeamResponse>

    /**
     * This differs from getUserTeam only in naming the user by id in the path instead of using the
     * signed-in profile the server resolves.
     */
    @GET("user-team-by-user/{uid}")
    suspend fun getUserTeamByUserId(@Path("uid") userId: Int): Response<TeamResponse>

    @POST("team/update")
    suspend fun updateTeam(@Body teamUpdateRequest: TeamUpdateRequest): Response<SuccessResponse>

    @POST("team/create")
    suspend fun createTeam(@Body teamCreateRequest: TeamCreateRequest): Response<SuccessResponse>

    @POST("team/delete-user")
    suspend fun deleteUserFromTeam(@Body deleteUserFromTeamRequest: DeleteUserFromTeamRequest): Response<SuccessResponse>

    @POST("competition-team/join")
    suspend fun attachTeamToCompetition(@Body competitionTeamRequest: CompetitionTeamRequest): Response<SuccessResponse>

    @POST("competition-team/leave")
    suspend fun detachTeamFromCompetition(@Body competitionTeamRequest: CompetitionTeamRequest): Response<SuccessResponse>

    @POST("team/delete")
    suspend fun deleteTeam(@Body teamDeleteRequest: TeamDeleteRequest): Response<SuccessResponse>

    @GET("friends/walk-chart/{uid}")
    suspend fun getUserStatistics(@Path("uid") userId: Int): Response<StatisticsResponse>

    /**
     * Unlike getUserStatistics, this returns the body directly, so a failed request throws instead
     * of yielding an unsuccessful Response.
     */
    @GET("profile/walk-chart")
    suspend fun getMyStatistics(): StatisticsResponse

    @POST("profile/device")
    suspend fun sendNotificationToken(@Body notificationTokenRequest: NotificationTokenRequest): Response<SuccessResponse>

    @POST("team/add-user")
    suspend fun addUserToTeam(@Body addUserToTeamRequest: AddUserToTeamRequest): Response<SuccessResponse>

    /**
     * This returns the body directly, so errors throw; it takes the same filter, search and paging
     * parameters as getStatisticsFriends but calls the users endpoint.
     */
    @GET("users")
    suspend fun getUsers(
        @Query("filter") filter: String,
        @Query("search") search: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): UsersResponse

    @POST("friends/add")
    suspend fun addFriend(@Body addFriendRequest: AddFriendRequest): Response<SuccessResponse>

    @POST("friends/delete")
    suspend fun deleteFriend(@Body deleteFriendRequest: DeleteFriendRequest): Response<SuccessResponse>

    @GET("friends/view/{uid}")
    suspend fun getFriendById(@Path("uid") friendId: Int): Response<ProfileResponse>

    @GET("videos")
    suspend fun getVideos(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
    ): VideosResponse

    @GET("videos/{id}")
    suspend fun getVideoById(@Path("id") videoId: Int): Response<VideoResponse>

    @GET("article/add-view/{id}")
    suspend fun addArticleView(@Path("id") articleId: Int): Response<SuccessResponse>

    @GET("videos/add-view/{id}")
    suspend fun addVideoView(@Path("id") videoId: Int): Response<SuccessResponse>

    @GET("article/{id}")
    suspend fun getArticleById(@Path("id") articleId: Int): Response<ArticleResponse>

    @GET("experts")
    suspend fun getExperts(): Response<ExpertsResponse>

    @GET("trainers")
    suspend fun getTrainers(@Query("cityId") cityId: Int): Response<TrainersResponse>

    @GET("notification/clear")
    suspend fun hideAllNotification(): Response<SuccessResponse>

    /**
     * The whole list is serialized as one request body, so every contact goes to the server in a
     * single call rather than one request per contact.
     */
    @POST("friends/sync-contacts")
    suspend fun syncContacts(@Body syncContactsRequest: List<SyncContactsRequest>): Response<SuccessResponse>

    @GET("achievement/user/{uid}")
    suspend fun getUserAchievements(@Path("uid") userId: Int): Response<AchievementResponse>
}
