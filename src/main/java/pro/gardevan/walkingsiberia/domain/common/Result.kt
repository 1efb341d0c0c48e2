package pro.gardevan.walkingsiberia.domain.common

/**
 * Outcome of a data request. Error carries the server's message and Failure the thrown cause; both
 * may still carry data (for example from the local cache). A Success may carry null data.
 */
sealed class Result<out T>(
    val data: T? = null,
    val errorMessage: String? = null,
    val throwable: Throwable? = null
) {
    class Success<out T>(data: T?) : Result<T>(data)
    class Error<out T>(errorMessage: String, data: T? = null) : Result<T>(data, errorMessage)
    class Failure<out T>(throwable: Throwable, data: T? = null) : Result<T>(data, throwable = throwable)
}
