/*
 * Renders a paging LoadState as one list row: a progress bar while loading, and a retry button
 * with the failure's message after an error. Binding just toggles the visibility of these views.
 */
package pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.gardevan.walkingsiberia.databinding.ItemNetworkStateBinding

/**
 * Shows the paging load state next to NotificationsAdapter. Retry re-runs the failed load on that
 * adapter.
 */
class NotificationsLoadingStateAdapter(private val adapter: NotificationsAdapter)
    : LoadStateAdapter<NotificationsLoadingStateAdapter.NetworkStateItemViewHolder>() {

    /**
     * Each holder created here receives a lambda calling retry on the notifications adapter. The
     * loadState parameter is ignored, because bind handles it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        NetworkStateItemViewHolder.from(parent) { adapter.retry() }

    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    class NetworkStateItemViewHolder(
        private val binding: ItemNetworkStateBinding,
        private val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is attached once per holder instead of in bind, so a recycled holder
         * carries a single listener.
         */
        init {
            binding.retryButton.setOnClickListener { retryCallback() }
        }

        fun bind(loadState: LoadState) {
            with(binding) {
                progressBar.isVisible = loadState is LoadState.Loading
                retryButton.isVisible = loadState is LoadState.Error
                val errorMsg = (loadState as? LoadState.Error)?.error?.message
                // An Error with a blank message shows retry but hides the text. Loading produces a
                // null message, hiding the text too.
                errorMsg.isNullOrBlank().let { !it }.let { errorMsgVisible ->
                    binding.errorMsg.isVisible = errorMsgVisible
                }
                // Set even when null, so a reused holder loses an older failure's message.
                binding.errorMsg.text = errorMsg
            }
        }
        companion object {
            fun from(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemNetworkStateBinding.inflate(inflater, parent, false)
                return NetworkStateItemViewHolder(binding, retryCallback)
            }
        }
    }
}
