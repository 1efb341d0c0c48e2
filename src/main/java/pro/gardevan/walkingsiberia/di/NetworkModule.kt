/*
 * Hilt singleton module that wires the network stack. One AuthInterceptor and one
 * TokenAuthenticator are each built from the application context and DatastoreRepository. Both are
 * then passed to RemoteDataSource.buildApi to create the single SiberiaApi. All three providers
 * are @Singleton, so every consumer shares the same API, interceptor and authenticator instances.
 */
package pro.gardevan.walkingsiberia.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import pro.gardevan.walkingsiberia.data.api.AuthInterceptor
import pro.gardevan.walkingsiberia.data.api.RemoteDataSource
import pro.gardevan.walkingsiberia.data.api.SiberiaApi
import pro.gardevan.walkingsiberia.data.api.TokenAuthenticator
import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    @Provides
    @Singleton
    fun provideSiberiaApi(
        authInterceptor: AuthInterceptor,
        tokenAuthenticator: TokenAuthenticator,
    ): SiberiaApi {
        // Hilt resolves the interceptor and authenticator from the providers below before calling
        // this one, whatever their order in the class.
        return RemoteDataSource.buildApi(
            SiberiaApi::class.java,
            authInterceptor,
            tokenAuthenticator,
        )
    }

    @Provides
    @Singleton
    fun provideAuthInterceptor(
        @ApplicationContext context: Context,
        datastoreRepository: DatastoreRepository
    ): AuthInterceptor {
        return AuthInterceptor(
            context,
            datastoreRepository,
        )
    }

    @Provides
    @Singleton
    fun provideAuthenticator(
        @ApplicationContext context: Context,
        datastoreRepository: DatastoreRepository
    ): TokenAuthenticator {
        return TokenAuthenticator(
            context,
            datastoreRepository,
        )
    }
}
