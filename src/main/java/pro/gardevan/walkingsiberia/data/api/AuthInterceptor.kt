/*
 * Rewrites outgoing requests for the client it is installed on. Requests marked with a
 * No-Authentication header get only a User-Agent; others get the User-Agent plus a bearer token
 * read from the datastore. Reading the token blocks the calling thread until the datastore flow
 * yields its first value or ends.
 */
package pro.gardevan.walkingsiberia.data.api

import android.content.Context
import android.os.Build
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import pro.gardevan.walkingsiberia.domain.repositories.DatastoreRepository

class AuthInterceptor @Inject constructor(
    context: Context,
    private val datastoreRepository: DatastoreRepository
) : Interceptor {
    /**
     * Built once at construction from the package name, SDK level and Build fields, so it stays
     * the same for the life of the instance.
     */
    private val userAgent = buildString {
        append("WalkingSiberia/")
        append(" 1.1.5")
        append(" (")
        append(context.packageName + "; build:26 Android")
        append(" SDK " + Build.VERSION.SDK_INT)
        append(")")
        append(" 4.9.0")
        append(" " + getDeviceName())
    }

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // If the model already starts with the maker's name, the model is used alone, so the name
        // is not repeated; otherwise maker "acme" and model "X1" give "Acme X1".
        return if (model.startsWith(manufacturer)) {
            model.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        } else {
            val manFirst = manufacturer.replaceFirstChar {
                if (it.isLowerCase()) {
                    it.titlecase(
                        Locale.getDefault()
                    )
                } else it.toString()
            }
            "$manFirst $model"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Without a stored token the request goes out unchanged
        val request = if (originalRequest.header("No-Authentication") == null) {
            // runBlocking is needed because intercept is synchronous; it holds the OkHttp thread
            // until the datastore answers.
            runBlocking {
                datastoreRepository.getString("access_token").firstOrNull()
            }?.let {
                originalRequest.newBuilder()
                    .header(USER_AGENT, userAgent)
                    .addHeader(AUTHORIZATION, "Bearer $it")
                    .build()
            } ?: originalRequest
        } else {
            originalRequest.newBuilder()
                .addHeader(USER_AGENT, userAgent)
                .build()
        }

        return chain.proceed(request)
    }

    companion object {
        private const val USER_AGENT = "User-Agent"
        private const val AUTHORIZATION = "Authorization"
    }
}
