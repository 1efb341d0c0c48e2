/*
 * Exposes a paged list of videos, each mapped to a VideoUi, and a stream of one-shot navigation
 * events. The paging flow is cached in viewModelScope, so collectors that resubscribe, such as
 * after a configuration change, reuse loaded pages instead of restarting the load.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import pro.gardevan.walkingsiberia.domain.usecases.videos.GetVideosUseCase
import pro.gardevan.walkingsiberia.presentation.entities.videos.VideoUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class VideosViewModel @Inject constructor(
    getVideosUseCase: GetVideosUseCase
) : ViewModel() {

    /**
     * Buffered, so send suspends only when the buffer is full; receiveAsFlow delivers each event
     * to a single collector and never replays it.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    val videos: Flow<PagingData<VideoUi>> = getVideosUseCase.invoke()
        .map { pagingData -> pagingData.map { video -> video.toUi() } }
        .cachedIn(viewModelScope)

    fun listItemClicked(id: Int): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToDetailScreen(id))
    }

    sealed class Event {
        data class NavigateToDetailScreen(val id: Int) : Event()
    }
}
