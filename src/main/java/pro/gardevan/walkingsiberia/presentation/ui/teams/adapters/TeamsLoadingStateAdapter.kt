/*
 * Renders the footer row shown while the teams list loads more pages. It shows a spinner during
 * loading, and after a failed load it shows a retry button and the error message. Tapping retry
 * calls retry on the TeamsAdapter passed in, which asks paging to repeat the failed load. Each new
 * LoadState reaches the holder through onBindViewHolder.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.gardevan.walkingsiberia.databinding.ItemNetworkStateBinding

/**
 * Adapter that displays a loading spinner when
 * state = LoadState.Loading, and an error message and retry button when
 * state is LoadState.Error.
 */
class TeamsLoadingStateAdapter(
    private val adapter: TeamsAdapter
) : LoadStateAdapter<TeamsLoadingStateAdapter.NetworkStateItemViewHolder>() {
    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): NetworkStateItemViewHolder {
        // Every holder gets the same retry lambda, bound to the adapter given at construction.
        return NetworkStateItemViewHolder.from(parent) { adapter.retry() }
    }

    class NetworkStateItemViewHolder(
        private val binding: ItemNetworkStateBinding,
        private val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder here rather than in bind, because the callback never
         * changes between binds.
         */
        init {
            binding.retryButton.setOnClickListener {
                retryCallback()
            }
        }

        fun bind(loadState: LoadState) {
            with(binding) {
                with(itemView) {
                    progressBar.isVisible = loadState is LoadState.Loading
                    retryButton.isVisible = loadState is LoadState.Error
                    // The message row shows only for an Error whose message is non-blank. An error
                    // with a null or blank message shows the retry button alone.
                    errorMsg.isVisible =
                        !(loadState as? LoadState.Error)?.error?.message.isNullOrBlank()
                    // For states other than Error the text is set to null, which clears any
                    // message left from an earlier failure.
                    val errorMessage =
                        if (loadState is LoadState.Error) loadState.error?.message else null
                    errorMsg.apply {
                        text = errorMessage
                    }
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNetworkStateBinding.inflate(layoutInflater, parent, false)
                return NetworkStateItemViewHolder(
                    binding, retryCallback
                )
            }
        }
    }
}
