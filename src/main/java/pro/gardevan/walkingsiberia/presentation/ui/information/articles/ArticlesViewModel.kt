/*
 * Exposes the article pages mapped to UI models and turns list taps into one-shot navigation
 * events. The paging flow is cached in viewModelScope, so a collector that starts again after a
 * configuration change reuses the pages already loaded. Events go through a buffered channel that
 * is read as a flow, so each event reaches a single collector, and events sent while nothing
 * collects wait in the buffer.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.articles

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
import pro.gardevan.walkingsiberia.domain.usecases.articles.GetArticlesUseCase
import pro.gardevan.walkingsiberia.presentation.entities.articles.ArticleUi
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

@HiltViewModel
class ArticlesViewModel @Inject constructor(
    getArticlesUseCase: GetArticlesUseCase
) : ViewModel() {

    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    val articles: Flow<PagingData<ArticleUi>> = getArticlesUseCase()
        .map { pagingData -> pagingData.map { article -> article.toUi() } }
        .cachedIn(viewModelScope)

    fun listItemClicked(id: Int): Job = viewModelScope.launch {
        eventChannel.send(Event.NavigateToDetailScreen(id))
    }

    sealed class Event {
        data class NavigateToDetailScreen(val id: Int) : Event()
    }
}
