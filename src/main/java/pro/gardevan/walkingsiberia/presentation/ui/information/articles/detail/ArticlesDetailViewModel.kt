/*
 * Loads one article and records a view of it. Each of the two operations has its own State flow,
 * which starts at DefaultState, becomes LoadingState when a call starts, then holds DataState or
 * ErrorState for each result. The two operations are independent of each other. Each call launches
 * a coroutine in viewModelScope and returns its Job, and the coroutine is cancelled when the
 * ViewModel is cleared. One-off navigation and error-dialog commands go through a buffered channel
 * rather than state.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.articles.AddArticleViewUseCase
import pro.gardevan.walkingsiberia.domain.usecases.articles.GetArticleByIdUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.articles.ArticleUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class ArticlesDetailViewModel @Inject constructor(
    private val getArticleByIdUseCase: GetArticleByIdUseCase,
    private val addArticleViewUseCase: AddArticleViewUseCase
) : ViewModel() {
    /**
     * These are one-time commands. Unlike a StateFlow, they are not replayed to later collectors.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
    /**
     * Because the channel is buffered, send can return while no collector is active. receiveAsFlow
     * hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    private val _article = MutableStateFlow<State<ArticleUi>>(State.DefaultState)
    val article: StateFlow<State<ArticleUi>>
        get() = _article.asStateFlow()

    private val _articleView = MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val articleView: StateFlow<State<SuccessUi>>
        get() = _articleView.asStateFlow()

    /**
     * A repeated call starts another collection. Whichever emission comes last, from any of these
     * collections, decides the state.
     */
    fun getArticleById(articleId: Int): Job = viewModelScope.launch {
        _article.update { State.LoadingState }
        // Each result the use case emits replaces the previous state, not just the first one.
        getArticleByIdUseCase(articleId).collect { articleResult ->
            _article.update {
                // The !! operators mean a Success must carry non-null data and an Error a non-null
                // message. For a Failure, the throwable's message is used if there is one. An
                // IOException with no message becomes "java.io.IOException", and a null throwable
                // becomes "null".
                when (articleResult) {
                    is Result.Success ->
                        State.DataState(articleResult.data!!.toUi())

                    is Result.Error ->
                        State.ErrorState(articleResult.errorMessage!!)

                    is Result.Failure ->
                        State.ErrorState(
                            articleResult.throwable?.message ?: articleResult.throwable.toString()
                        )
                }
            }
        }
    }

    fun addArticleView(articleId: Int): Job = viewModelScope.launch {
        _articleView.update { State.LoadingState }
        addArticleViewUseCase(articleId).collect { addViewResult ->
            _articleView.update {
                when (addViewResult) {
                    is Result.Success ->
                        State.DataState(toUi())

                    is Result.Error ->
                        State.ErrorState(addViewResult.errorMessage!!)

                    is Result.Failure ->
                        State.ErrorState(
                            addViewResult.throwable?.message ?: addViewResult.throwable.toString()
                        )
                }
            }
        }
    }

    /**
     * The event waits in the channel buffer until a collector receives it.
     */
    fun buttonBackClicked(): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToPreviousScreen)
    }

    /**
     * The text is passed on unchanged, so an error message from a state can be shown directly.
     */
    fun showErrorDialog(text: String): Job = viewModelScope.launch {
        eventChannel.send(Event.ShowErrorDialog(text))
    }
}
