/*
 * Wires the app's data layer into Hilt's application-wide graph. Each feature gets a remote data
 * source built from the shared SiberiaApi, some also get a local data source built from a DAO, and
 * a repository combines them. Every provider is scoped with @Singleton, so Dagger builds each
 * object on first request and then hands the same instance to every later injection for the life
 * of the application component. Construction order comes from the parameter lists, not from the
 * order of the methods in the class.
 */
package pro.gardevan.walkingsiberia.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.db.CoachDao
import pro.gardevan.walkingsiberia.data.db.CompetitionDao
import pro.gardevan.walkingsiberia.data.db.ExpertDao
import pro.gardevan.walkingsiberia.data.db.RouteDao
import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase
import pro.gardevan.walkingsiberia.data.db.StatisticsDao
import pro.gardevan.walkingsiberia.data.db.UserDao
import pro.gardevan.walkingsiberia.data.repositories.achievement.AchievementRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.achievement.AchievementRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.achievement.AchievementRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.articles.ArticlesRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.articles.ArticlesRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.articles.ArticlesRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.auth.AuthRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.auth.AuthRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.auth.AuthRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.cities.CitiesLocalDataSource
import pro.gardevan.walkingsiberia.data.repositories.cities.CitiesLocalDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.cities.CitiesRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.cities.CitiesRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.cities.CitiesRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.competitions.CompetitionsLocalDataSource
import pro.gardevan.walkingsiberia.data.repositories.competitions.CompetitionsLocalDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.competitions.CompetitionsRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.competitions.CompetitionsRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.competitions.CompetitionsRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.datastore.DatastoreRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.experts.ExpertsLocalDataSource
import pro.gardevan.walkingsiberia.data.repositories.experts.ExpertsLocalDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.experts.ExpertsRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.experts.ExpertsRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.experts.ExpertsRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.friends.FriendsRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.friends.FriendsRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.friends.FriendsRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.notifications.NotificationsRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.notifications.NotificationsRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.notifications.NotificationsRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.routes.RoutesLocalDataSource
import pro.gardevan.walkingsiberia.data.repositories.routes.RoutesLocalDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.routes.RoutesRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.routes.RoutesRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.routes.RoutesRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.statistics.StatisticsLocalDataSource
import pro.gardevan.walkingsiberia.data.repositories.statistics.StatisticsLocalDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.statistics.StatisticsRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.statistics.StatisticsRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.statistics.StatisticsRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.teams.TeamsRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.teams.TeamsRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.teams.TeamsRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.training.TrainingLocalDataSource
import pro.gardevan.walkingsiberia.data.repositories.training.TrainingLocalDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.training.TrainingRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.training.TrainingRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.training.TrainingRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.user.UserLocalDataSource
import pro.gardevan.walkingsiberia.data.repositories.user.UserLocalDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.user.UserRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.user.UserRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.user.UserRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.videos.VideosRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.videos.VideosRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.videos.VideosRepositoryImpl
import pro.gardevan.walkingsiberia.data.repositories.walk.WalkRemoteDataSource
import pro.gardevan.walkingsiberia.data.repositories.walk.WalkRemoteDataSourceImpl
import pro.gardevan.walkingsiberia.data.repositories.walk.WalkRepositoryImpl
import pro.gardevan.walkingsiberia.domain.repositories.AchievementRepository
import pro.gardevan.walkingsiberia.domain.repositories.ArticlesRepository
import pro.gardevan.walkingsiberia.domain.repositories.AuthRepository
import pro.gardevan.walkingsiberia.domain.repositories.CitiesRepository
import pro.gardevan.walkingsiberia.domain.repositories.CompetitionsRepository
import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository
import pro.gardevan.walkingsiberia.domain.repositories.ExpertsRepository
import pro.gardevan.walkingsiberia.domain.repositories.FriendsRepository
import pro.gardevan.walkingsiberia.domain.repositories.NotificationsRepository
import pro.gardevan.walkingsiberia.domain.repositories.RoutesRepository
import pro.gardevan.walkingsiberia.domain.repositories.StatisticsRepository
import pro.gardevan.walkingsiberia.domain.repositories.TeamsRepository
import pro.gardevan.walkingsiberia.domain.repositories.TrainingRepository
import pro.gardevan.walkingsiberia.domain.repositories.UserRepository
import pro.gardevan.walkingsiberia.domain.repositories.VideosRepository
import pro.gardevan.walkingsiberia.domain.repositories.WalkRepository

/**
 * Because this is a regular class with instance provider methods rather than an object, Hilt
 * creates the module through its no-argument constructor. Adding constructor parameters would stop
 * Hilt from creating it. Dagger binds each provider by its declared return type, and method names
 * play no part in this. Declaring two providers with the same return type here, or anywhere else
 * in SingletonComponent, fails the build as a duplicate binding.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoriesModule {
    @Provides
    @Singleton
    fun provideDataStoreRepository(@ApplicationContext app: Context): DatastoreRepository = DatastoreRepositoryImpl(app)

    /**
     * This is one of many providers here that take the same SiberiaApi binding. That binding must
     * exist elsewhere in the singleton graph, or every remote data source fails to resolve at
     * compile time.
     */
    @Provides
    @Singleton
    fun provideAuthRemoteDataSource(service: SiberiaApi): AuthRemoteDataSource = AuthRemoteDataSourceImpl(service)

    /**
     * A remote-only repository. The injected parameter is the interface type, so Dagger first runs
     * the provider above to satisfy it. If it is already cached, Dagger reuses the singleton.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(remoteDataSource: AuthRemoteDataSource): AuthRepository =
        AuthRepositoryImpl(remoteDataSource = remoteDataSource)

    /**
     * The return type is the RoutesRemoteDataSource interface. Injection sites must request that
     * interface, because this method binds no RoutesRemoteDataSourceImpl type.
     */
    @Provides
    @Singleton
    fun provideRoutesRemoteDataSource(service: SiberiaApi): RoutesRemoteDataSource = RoutesRemoteDataSourceImpl(service)

    /**
     * Wraps RouteDao. The DAO binding must be supplied elsewhere in the singleton graph.
     */
    @Provides
    @Singleton
    fun provideRoutesLocalDataSource(routeDao: RouteDao): RoutesLocalDataSource = RoutesLocalDataSourceImpl(routeDao)

    /**
     * Needs both route data sources. Dagger resolves the remote source first and then the local
     * one, in parameter order, before calling this. Named arguments tie each value to its
     * constructor parameter by name, so renaming those parameters in RoutesRepositoryImpl breaks
     * compilation here.
     */
    @Provides
    @Singleton
    fun provideRoutesRepository(
        remoteDataSource: RoutesRemoteDataSource,
        localDataSource: RoutesLocalDataSource,
    ): RoutesRepository =
        RoutesRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
        )

    /**
     * Remote half of the user feature, built on the shared SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideUserRemoteDataSource(service: SiberiaApi): UserRemoteDataSource = UserRemoteDataSourceImpl(service)

    /**
     * This is the only local data source in this module that receives SiberiaDatabase itself in
     * addition to a DAO. Both DAO and database must be bound in the singleton graph.
     */
    @Provides
    @Singleton
    fun provideUserLocalDataSource(
        userDao: UserDao,
        appDatabase: SiberiaDatabase,
    ): UserLocalDataSource = UserLocalDataSourceImpl(userDao, appDatabase)

    /**
     * Pairs the user remote and local sources. The repository is a singleton, so any state it
     * keeps is shared by every screen that injects UserRepository.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        remoteDataSource: UserRemoteDataSource,
        localDataSource: UserLocalDataSource,
    ): UserRepository =
        UserRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
        )

    /**
     * Competitions remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideCompetitionsRemoteDataSource(service: SiberiaApi): CompetitionsRemoteDataSource =
        CompetitionsRemoteDataSourceImpl(service)

    /**
     * Local competitions source backed by CompetitionDao.
     */
    @Provides
    @Singleton
    fun provideCompetitionsLocalDataSource(competitionDao: CompetitionDao): CompetitionsLocalDataSource =
        CompetitionsLocalDataSourceImpl(competitionDao)

    /**
     * Combines the competitions sources with the same remote-plus-local pattern used for routes,
     * user, training, statistics, cities and experts.
     */
    @Provides
    @Singleton
    fun provideCompetitionsRepository(
        remoteDataSource: CompetitionsRemoteDataSource,
        localDataSource: CompetitionsLocalDataSource,
    ): CompetitionsRepository =
        CompetitionsRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
        )

    /**
     * Teams remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideTeamsRemoteDataSource(service: SiberiaApi): TeamsRemoteDataSource = TeamsRemoteDataSourceImpl(service)

    /**
     * Teams has no local data source here, so this repository is built from the remote source
     * alone.
     */
    @Provides
    @Singleton
    fun provideTeamsRepository(remoteDataSource: TeamsRemoteDataSource): TeamsRepository =
        TeamsRepositoryImpl(
            remoteDataSource = remoteDataSource,
        )

    /**
     * Friends remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideFriendsRemoteDataSource(service: SiberiaApi): FriendsRemoteDataSource = FriendsRemoteDataSourceImpl(service)

    /**
     * Remote-only repository for friends, built like the teams one.
     */
    @Provides
    @Singleton
    fun provideFriendsRepository(remoteDataSource: FriendsRemoteDataSource): FriendsRepository =
        FriendsRepositoryImpl(
            remoteDataSource = remoteDataSource,
        )

    /**
     * Walk remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideWalkRemoteDataSource(service: SiberiaApi): WalkRemoteDataSource = WalkRemoteDataSourceImpl(service)

    /**
     * Remote-only repository for walks. No DAO participates in this chain.
     */
    @Provides
    @Singleton
    fun provideWalkRepository(remoteDataSource: WalkRemoteDataSource): WalkRepository =
        WalkRepositoryImpl(
            remoteDataSource = remoteDataSource,
        )

    /**
     * Training remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideTrainingRemoteDataSource(service: SiberiaApi): TrainingRemoteDataSource = TrainingRemoteDataSourceImpl(service)

    /**
     * The training local source is built from CoachDao. Changing the DAO type here must match the
     * constructor of TrainingLocalDataSourceImpl.
     */
    @Provides
    @Singleton
    fun provideTrainingLocalDataSource(coachDao: CoachDao): TrainingLocalDataSource = TrainingLocalDataSourceImpl(coachDao)

    /**
     * Combines the training remote source with the CoachDao-backed local source.
     */
    @Provides
    @Singleton
    fun provideTrainingRepository(
        remoteDataSource: TrainingRemoteDataSource,
        localDataSource: TrainingLocalDataSource,
    ): TrainingRepository =
        TrainingRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
        )

    /**
     * Articles remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideArticlesRemoteDataSource(service: SiberiaApi): ArticlesRemoteDataSource = ArticlesRemoteDataSourceImpl(service)

    /**
     * Remote-only repository for articles.
     */
    @Provides
    @Singleton
    fun provideArticlesRepository(remoteDataSource: ArticlesRemoteDataSource): ArticlesRepository =
        ArticlesRepositoryImpl(
            remoteDataSource = remoteDataSource,
        )

    /**
     * Statistics remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideStatisticsRemoteDataSource(service: SiberiaApi): StatisticsRemoteDataSource =
        StatisticsRemoteDataSourceImpl(service)

    /**
     * Local statistics source backed by StatisticsDao.
     */
    @Provides
    @Singleton
    fun provideStatisticsLocalDataSource(statisticsDao: StatisticsDao): StatisticsLocalDataSource =
        StatisticsLocalDataSourceImpl(statisticsDao)

    /**
     * Combines the statistics remote and local sources. Each source is itself a singleton, so this
     * repository and any other holder of those sources see the same objects.
     */
    @Provides
    @Singleton
    fun provideStatisticsRepository(
        remoteDataSource: StatisticsRemoteDataSource,
        localDataSource: StatisticsLocalDataSource,
    ): StatisticsRepository =
        StatisticsRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
        )

    /**
     * The "provides" prefix differs from most methods here but has no effect, because Dagger keys
     * the binding on the return type VideosRemoteDataSource.
     */
    @Provides
    @Singleton
    fun providesVideosRemoteDataSource(service: SiberiaApi): VideosRemoteDataSource = VideosRemoteDataSourceImpl(service)

    /**
     * Remote-only repository for videos.
     */
    @Provides
    @Singleton
    fun provideVideosRepository(remoteDataSource: VideosRemoteDataSource): VideosRepository =
        VideosRepositoryImpl(
            remoteDataSource = remoteDataSource,
        )

    /**
     * Notifications remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideNotificationsRemoteDataSource(service: SiberiaApi): NotificationsRemoteDataSource =
        NotificationsRemoteDataSourceImpl(service)

    /**
     * Remote-only repository for notifications.
     */
    @Provides
    @Singleton
    fun provideNotificationsRepository(remoteDataSource: NotificationsRemoteDataSource): NotificationsRepository =
        NotificationsRepositoryImpl(
            remoteDataSource = remoteDataSource,
        )

    /**
     * Cities remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun providesCitiesRemoteDataSource(service: SiberiaApi): CitiesRemoteDataSource = CitiesRemoteDataSourceImpl(service)

    /**
     * The cities local source is built from UserDao, the same DAO type injected into the user
     * local data source. Both therefore depend on one binding, and changing how UserDao is
     * provided affects both features.
     */
    @Provides
    @Singleton
    fun providesCitiesLocalDataSource(userDao: UserDao): CitiesLocalDataSource = CitiesLocalDataSourceImpl(userDao)

    /**
     * Combines the cities remote source with the UserDao-backed local source.
     */
    @Provides
    @Singleton
    fun provideCitiesRepository(
        remoteDataSource: CitiesRemoteDataSource,
        localDataSource: CitiesLocalDataSource,
    ): CitiesRepository =
        CitiesRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
        )

    /**
     * Experts remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun providesExpertsRemoteDataSource(service: SiberiaApi): ExpertsRemoteDataSource = ExpertsRemoteDataSourceImpl(service)

    /**
     * Local experts source backed by ExpertDao.
     */
    @Provides
    @Singleton
    fun providesExpertsLocalDataSource(expertDao: ExpertDao): ExpertsLocalDataSource = ExpertsLocalDataSourceImpl(expertDao)

    /**
     * Combines the experts remote and local sources in the same shape as the other two-source
     * repositories.
     */
    @Provides
    @Singleton
    fun provideExpertsRepository(
        remoteDataSource: ExpertsRemoteDataSource,
        localDataSource: ExpertsLocalDataSource,
    ): ExpertsRepository =
        ExpertsRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
        )

    /**
     * Achievement remote data source built on SiberiaApi.
     */
    @Provides
    @Singleton
    fun provideAchievementRemoteDataSource(service: SiberiaApi): AchievementRemoteDataSource =
        AchievementRemoteDataSourceImpl(service)

    /**
     * Remote-only repository for achievements, the last binding in the module. Any new feature
     * follows the same steps: add a data source provider, then a repository provider whose
     * parameters request the data source interfaces.
     */
    @Provides
    @Singleton
    fun provideAchievementRepository(remoteDataSource: AchievementRemoteDataSource): AchievementRepository =
        AchievementRepositoryImpl(
            remoteDataSource = remoteDataSource,
        )
}
