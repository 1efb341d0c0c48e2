package pro.gardevan.walkingsiberia.presentation.common

/**
 * Screen state published by view models: nothing requested yet, loading, data, or an error that
 * may still carry data to show. DataState may hold null data (for example when there is no team).
 */
sealed class State<out T> {
    object DefaultState : State<Nothing>()
    object LoadingState : State<Nothing>()
    data class DataState<out T>(val data: T?) : State<T>()
    data class ErrorState<out T>(val errorMessage: String, val data: T? = null) : State<T>()
}
