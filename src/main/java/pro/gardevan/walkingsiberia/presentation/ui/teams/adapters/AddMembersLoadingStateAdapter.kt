/*
 * Renders the paging load state of AddMembersAdapter as an extra list row: a progress bar while
 * loading, and a retry button plus optional error text after a failure. The retry button calls the
 * wrapped adapter's retry(), which reruns the failed page load.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.gardevan.walkingsiberia.databinding.ItemNetworkStateBinding

class AddMembersLoadingStateAdapter(private val adapter: AddMembersAdapter)
    : LoadStateAdapter<AddMembersLoadingStateAdapter.NetworkStateItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): NetworkStateItemViewHolder {
        return NetworkStateItemViewHolder.from(parent) { adapter.retry() }
    }

    override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    class NetworkStateItemViewHolder(
        private val binding: ItemNetworkStateBinding,
        private val retryCallback: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The retry listener is attached once per holder, so rebinding with a new load state does
         * not add more listeners.
         */
        init {
            binding.retryButton.setOnClickListener {
                retryCallback()
            }
        }

        fun bind(loadState: LoadState) {
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.retryButton.isVisible = loadState is LoadState.Error
            // The message is shown only when it is not blank; for example, an Error whose
            // exception has a null message shows the retry button with no text.
            val errorMessage = (loadState as? LoadState.Error)?.error?.message
            binding.errorMsg.isVisible = !errorMessage.isNullOrBlank()
            binding.errorMsg.text = errorMessage
        }

        companion object {
            fun from(
                parent: ViewGroup,
                retryCallback: () -> Unit
            ): NetworkStateItemViewHolder {
                val binding = ItemNetworkStateBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return NetworkStateItemViewHolder(binding, retryCallback)
            }
        }
    }
}
