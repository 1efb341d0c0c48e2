/*
 * Builds Retrofit API implementations whose OkHttp client carries the auth interceptor and token
 * authenticator. The base URL comes from a system property when it is set. Each buildApi call
 * creates a fresh client and a fresh Retrofit instance.
 */
package pro.gardevan.walkingsiberia.data.api

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RemoteDataSource {
    private const val BASE_URL = "https://api.trail-service.example/v2/"

    /** The setting that points the app at another server, such as the replacement one on this machine. */
    const val BASE_URL_PROPERTY = "walkingsiberia.api.url"

    fun <Api> buildApi(
        api: Class<Api>,
        authInterceptor: AuthInterceptor,
        tokenAuthenticator: TokenAuthenticator
    ): Api {
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
            .client(getRetrofitClient(authInterceptor, tokenAuthenticator))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }

    private fun getRetrofitClient(
        authInterceptor: Interceptor? = null,
        authenticator: Authenticator? = null
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            authenticator?.let {
                // OkHttp consults the authenticator when a response comes back 401.
                authenticator(it)
            }
            authInterceptor?.let {
                addInterceptor(it)
            }
        }.build()
    }
}
