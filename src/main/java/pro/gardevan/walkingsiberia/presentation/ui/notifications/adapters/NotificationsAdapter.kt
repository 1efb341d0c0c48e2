package pro.gardevan.walkingsiberia.presentation.ui.notifications.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemNotificationsBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationType
import pro.gardevan.walkingsiberia.presentation.entities.notifications.NotificationUi
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * Paging adapter for notifications. Click and read listeners are optional and apply only to
 * holders bound after they are set.
 */
class NotificationsAdapter @Inject constructor(): PagingDataAdapter<NotificationUi, NotificationsAdapter.NotificationsViewHolder>(DiffCallback) {

    private var onClickListener: NotificationsItemOnClickListener? = null
    private var onReadListener : NotificationsItemOnReadListener? = null

    fun setOnClickListener(onClickListener: NotificationsItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    fun setOnReadListener(onReadListener: NotificationsItemOnReadListener) {
        this.onReadListener = onReadListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        return NotificationsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        // Every bound position must hold a loaded item, since a null item throws here.
        val notification = getItem(position)!!
        holder.bind(notification, onClickListener, onReadListener, position)
        Utils.setFadeAnimation(holder.itemView)
    }

    override fun onBindViewHolder(
        holder: NotificationsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind through the two-argument overload. Otherwise
        // only the viewed indicator and icon margin are rebound, from the item's current flag.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bindViewedState(getItem(position)!!.isViewed)
        }
    }

    /**
     * Changes the flag on the item held in the snapshot, then requests a payload-free rebind.
     * Since the flag is now true, that bind no longer calls onRead. The position must be within
     * the snapshot; an empty snapshot does nothing.
     */
    fun setIsViewed(position: Int) {
        if (snapshot().isNotEmpty()) {
            snapshot()[position]?.isViewed = true
            notifyItemChanged(position)
        }
    }

    class NotificationsViewHolder
    private constructor(private val viewBinding: ItemNotificationsBinding)
        : RecyclerView.ViewHolder(viewBinding.root) {
        companion object {
            fun from(parent: ViewGroup) : NotificationsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding = ItemNotificationsBinding.inflate(layoutInflater, parent, false)
                return NotificationsViewHolder(viewBinding)
            }
        }

        fun bind(
            item: NotificationUi,
            onClickListener: NotificationsItemOnClickListener?,
            onReadListener: NotificationsItemOnReadListener?,
            position: Int){
            val context = itemView.context
            // Each bind of an unviewed item reports it again, with its position, until isViewed
            // becomes true, for example through setIsViewed.
            if (!item.isViewed) {
                onReadListener?.onRead(item.id, position)
                val marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_tiny_4)
                // Unviewed items place the icon after the indicator dot. This layout must match
                // bindViewedState.
                viewBinding.ivNotificationType.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.startToStart = ConstraintLayout.LayoutParams.UNSET
                    this.startToEnd = viewBinding.svIndicator.id
                    this.marginStart = marginStart
                }
            } else {
                // Viewed items hide the dot, so the icon is anchored to the container with the
                // wider margin.
                val marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                viewBinding.ivNotificationType.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.startToStart = viewBinding.container.id
                    this.marginStart = marginStart
                }
            }
            // The card reports forRemove = false and the hide button reports true. The item
            // captured is the one from this bind.
            viewBinding.cvNotification.setSafeOnClickListener { onClickListener?.onClick(item, false) }
            viewBinding.btnHide.setSafeOnClickListener { onClickListener?.onClick(item, true) }
            viewBinding.svIndicator.isVisible = !item.isViewed
            when(item.type) {
                NotificationType.ROUTE -> {
                    viewBinding.ivNotificationType.setImageResource(R.drawable.ic_notification_routes)
                    viewBinding.tvNotificationType.text = context.getString(R.string.routes_title_text)
                }
                NotificationType.COMPETITION -> {
                    viewBinding.ivNotificationType.setImageResource(R.drawable.ic_notification_competitions)
                    viewBinding.tvNotificationType.text = context.getString(R.string.competitions_text)
                }
                NotificationType.ARTICLE -> {
                    viewBinding.ivNotificationType.setImageResource(R.drawable.ic_notification_article)
                    viewBinding.tvNotificationType.text = context.getString(R.string.article_text)
                }
                NotificationType.VIDEO -> {
                    viewBinding.ivNotificationType.setImageResource(R.drawable.ic_notification_video)
                    viewBinding.tvNotificationType.text = context.getString(R.string.video_text)
                }
                NotificationType.FRIEND -> {
                    viewBinding.ivNotificationType.setImageResource(R.drawable.ic_notification_friend)
                    viewBinding.tvNotificationType.text = context.getString(R.string.friends_text)
                }
                NotificationType.REWARD -> {
                    viewBinding.ivNotificationType.setImageResource(R.drawable.ic_notification_reward)
                    viewBinding.tvNotificationType.text = context.getString(R.string.reward_text)
                }
                else -> {}
            }
            viewBinding.tvNotificationTitle.text = item.title
            viewBinding.tvNotificationMessage.text = item.message
        }

        // Payload-only rebind. It repeats the indicator and margin rules of bind, so both must
        // change together.
        fun bindViewedState(isViewed: Boolean) {
            val context = itemView.context
            viewBinding.svIndicator.isVisible = !isViewed
            if (isViewed) {
                val marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_normal_16)
                viewBinding.ivNotificationType.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.startToStart = viewBinding.container.id
                    this.marginStart = marginStart
                }
            } else {
                val marginStart = context.resources.getDimensionPixelSize(R.dimen.spacing_tiny_4)
                viewBinding.ivNotificationType.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    this.startToStart = ConstraintLayout.LayoutParams.UNSET
                    this.startToEnd = viewBinding.svIndicator.id
                    this.marginStart = marginStart
                }
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<NotificationUi>() {
        override fun areItemsTheSame(
            oldItem: NotificationUi,
            newItem: NotificationUi
        ): Boolean =
            oldItem.id == newItem.id


        override fun areContentsTheSame(
            oldItem: NotificationUi,
            newItem: NotificationUi
        ): Boolean =
            oldItem == newItem

        // A change of the viewed flag is delivered as a payload so only the indicator is rebound
        override fun getChangePayload(oldItem: NotificationUi, newItem: NotificationUi): Any? {
            return if (oldItem.isViewed != newItem.isViewed) newItem.isViewed
            else super.getChangePayload(oldItem, newItem)
        }
    }
}
