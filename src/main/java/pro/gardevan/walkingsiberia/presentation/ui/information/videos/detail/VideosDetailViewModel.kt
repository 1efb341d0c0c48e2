/*
 * Backs a video detail screen by loading one video by id and recording a view of it, exposing each
 * operation as a StateFlow that starts at DefaultState, switches to LoadingState when called, then
 * follows every result the use case flow emits. One-shot navigation and error-dialog events travel
 * through a buffered channel read as a flow, so each event reaches a single collector once.
 * Nothing loads on construction; the screen must call the loaders.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.common.Result
import pro.gardevan.walkingsiberia.domain.usecases.videos.AddVideoViewUseCase
import pro.gardevan.walkingsiberia.domain.usecases.videos.GetVideoByIdUseCase
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.SuccessUi
import pro.gardevan.walkingsiberia.presentation.entities.videos.VideoUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class VideosDetailViewModel @Inject constructor(
    private val getVideoByIdUseCase: GetVideoByIdUseCase,
    private val addVideoViewUseCase: AddVideoViewUseCase
) : ViewModel() {

    /**
     * Buffering lets sends queue while no collector is active, instead of suspending the launching
     * coroutine at once.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    private val _video =
        MutableStateFlow<State<VideoUi>>(State.DefaultState)
    val video: StateFlow<State<VideoUi>> get() = _video.asStateFlow()

    private val _videoView =
        MutableStateFlow<State<SuccessUi>>(State.DefaultState)
    val videoView: StateFlow<State<SuccessUi>> get() = _videoView.asStateFlow()

    /**
     * Each call launches a separate job, so overlapping calls race and whichever emits last sets
     * the state.
     */
    fun getVideoById(videoId: Int): Job = viewModelScope.launch {
        _video.update { State.LoadingState }
        // A Failure maps to its throwable's message, then to its toString, and to an empty string
        // when the throwable is null.
        getVideoByIdUseCase(videoId).collect { result ->
            when (result) {
                is Result.Success -> _video.update { State.DataState(result.data!!.toUi()) }
                is Result.Error -> _video.update { State.ErrorState(result.errorMessage!!) }
                is Result.Failure -> _video.update { State.ErrorState(result.throwable?.message ?: result.throwable?.toString().orEmpty()) }
            }
        }
    }

    fun addVideoView(videoId: Int): Job = viewModelScope.launch {
        _videoView.update { State.LoadingState }
        // Same state flow as getVideoById, but success holds a SuccessUi rather than any data from
        // the result.
        addVideoViewUseCase(videoId).collect { result ->
            when (result) {
                is Result.Success -> _videoView.update { State.DataState(toUi()) }
                is Result.Error -> _videoView.update { State.ErrorState(result.errorMessage!!) }
                is Result.Failure -> _videoView.update { State.ErrorState(result.throwable?.message ?: result.throwable?.toString().orEmpty()) }
            }
        }
    }

    fun buttonBackClicked(): Job = viewModelScope.launch { eventChannel.send(Event.NavigateToPreviousScreen) }

    fun showErrorDialog(text: String): Job = viewModelScope.launch { eventChannel.send(Event.ShowErrorDialog(text)) }

    /**
     * Events the screen must handle once, as opposed to the replayed state in the StateFlows.
     */
    sealed class Event {
        object NavigateToPreviousScreen : Event()
        data class ShowErrorDialog(val text: String) : Event()
    }
}
