/*
 * Shows one row per notification topic, each with a switch whose initial state comes from three
 * subscription flags passed to the constructor. Each topic string is matched against localized
 * titles to pick its flag. Toggling the switch forwards the new state and the topic string to the
 * listener registered with setOnClickListener. The adapter only reads the flags at bind time and
 * never changes them itself.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemNotificationSettingsBinding

class NotificationSettingsAdapter(
    private val routeSubscription: Boolean,
    private val infoSubscription: Boolean,
    private val competitionSubscription: Boolean
) : ListAdapter<String, NotificationSettingsAdapter.NotificationSettingsViewHolder>(DiffCallback) {

    /**
     * Passed into each holder at bind time, so a listener set after rows are bound reaches those
     * rows only once they are rebound.
     */
    private var onClickListener: ListItemOnClickListener? = null

    fun setOnClickListener(onClickListener: ListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSettingsViewHolder {
        return NotificationSettingsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: NotificationSettingsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListener, routeSubscription, infoSubscription, competitionSubscription)
    }

    class NotificationSettingsViewHolder private constructor(private val viewBinding: ItemNotificationSettingsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: String, onClickListener: ListItemOnClickListener?, routeSubscription: Boolean, infoSubscription: Boolean, competitionSubscription: Boolean) =
            with(viewBinding) {
                val context = itemView.context
                // Cleared before setting isChecked because a recycled row still holds the listener
                // from its previous item, which would otherwise fire with that item's topic on
                // this programmatic change.
                switchNotification.setOnCheckedChangeListener(null)
                // Matching is by the displayed text. A topic equal to the routes title uses
                // routeSubscription, and one equal to the information section text uses
                // infoSubscription. Any other string, including an unexpected one, falls through
                // to competitionSubscription.
                switchNotification.isChecked = when (item) {
                    context.getString(R.string.routes_title_text) -> routeSubscription
                    context.getString(R.string.information_section_text) -> infoSubscription
                    else -> competitionSubscription
                }
                switchNotification.setOnCheckedChangeListener { _, isChecked ->
                    onClickListener?.onClick(isChecked, item)
                }
                tvNotificationName.text = item
            }

        companion object {
            fun from(parent: ViewGroup): NotificationSettingsViewHolder {
                val binding = ItemNotificationSettingsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NotificationSettingsViewHolder(binding)
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Wraps a lambda that receives the new switch state and the topic string exactly as it is
     * displayed in the row.
     */
    class ListItemOnClickListener(val clickListener: (isChecked: Boolean, topicName: String) -> Unit) {
        fun onClick(isChecked: Boolean, topicName: String) =
            clickListener.invoke(isChecked, topicName)
    }
}
