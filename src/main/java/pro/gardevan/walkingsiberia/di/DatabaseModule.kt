/*
 * Hilt module for the singleton component that supplies one SiberiaDatabase for the app and
 * exposes each of its DAOs for injection. Only the database provider is scoped with @Singleton.
 * The DAO providers are unscoped, so every injection asks the shared database for its DAO again.
 */
package pro.gardevan.walkingsiberia.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import pro.gardevan.walkingsiberia.data.db.CoachDao
import pro.gardevan.walkingsiberia.data.db.CompetitionDao
import pro.gardevan.walkingsiberia.data.db.ExpertDao
import pro.gardevan.walkingsiberia.data.db.RouteDao
import pro.gardevan.walkingsiberia.data.db.SiberiaDatabase
import pro.gardevan.walkingsiberia.data.db.StatisticsDao
import pro.gardevan.walkingsiberia.data.db.UserDao

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun provideSiberiaDatabase(@ApplicationContext context: Context): SiberiaDatabase {
        // Takes the application context, which lives as long as the singleton database built from
        // it.
        return SiberiaDatabase.getDatabase(context)
    }

    /**
     * With no scope annotation, Hilt calls this provider on every injection of UserDao, and the
     * other DAO providers below behave the same way.
     */
    @Provides
    fun provideUserDao(siberiaDatabase: SiberiaDatabase): UserDao {
        return siberiaDatabase.userDao()
    }

    @Provides
    fun provideRouteDao(siberiaDatabase: SiberiaDatabase): RouteDao {
        return siberiaDatabase.routeDao()
    }

    @Provides
    fun provideCompetitionDao(siberiaDatabase: SiberiaDatabase): CompetitionDao {
        return siberiaDatabase.competitionDao()
    }

    @Provides
    fun provideCoachDao(siberiaDatabase: SiberiaDatabase): CoachDao {
        return siberiaDatabase.coachDao()
    }

    @Provides
    fun provideStatisticsDao(siberiaDatabase: SiberiaDatabase): StatisticsDao {
        return siberiaDatabase.statisticsDao()
    }

    @Provides
    fun provideExpertsDao(siberiaDatabase: SiberiaDatabase): ExpertDao {
        return siberiaDatabase.expertDao()
    }
}
