/*
 * Binds a paged list of team members into cards. PagingDataAdapter receives UserUi pages,
 * DiffCallback decides which rows changed, and MembersViewHolder fills each card. The adapter
 * holds the owner id, the current user's id and an optional click listener, and passes all three
 * plus the row position to bind on every call. Each card's click lambda captures the listener
 * value at bind time, so setOnClickListener must run before rows bind. Each bind resets the
 * stroke, click handler, avatar and statistics visibility, so a recycled card does not keep the
 * previous member's highlight, handler or numbers.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.clear
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import java.util.Locale
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemTeamMembersBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

class MembersAdapter(
    private val ownerId: Int,
    private val userId: Int
) : PagingDataAdapter<UserUi, MembersAdapter.MembersViewHolder>(DiffCallback) {

    /**
     * Null until setOnClickListener is called; cards bound before then get a handler that does
     * nothing.
     */
    private var onClickListener: ListItemOnClickListener? = null

    fun setOnClickListener(onClickListener: ListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembersViewHolder {
        return MembersViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: MembersViewHolder, position: Int) {
        // getItem returns the member that paging has loaded at this position.
        val item = getItem(position) as UserUi
        holder.bind(item, ownerId, userId, onClickListener, position)
        Utils.setFadeAnimation(holder.itemView)
    }

    class MembersViewHolder private constructor(private val binding: ItemTeamMembersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: UserUi,
            ownerId: Int,
            userId: Int,
            onClickListener: ListItemOnClickListener?,
            position: Int
        ) {
            with(binding) {
                aivAvatar.apply {
                    val defaultAvatar = R.drawable.avatar_default
                    // Every bind first requests the default avatar into this view. Code below then
                    // replaces it with the member's photo or initials.
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(defaultAvatar)
                            .target(this)
                            .build()
                    )
                }

                itemView.context.apply {
                    // The team owner is highlighted when shown at the top of the list
                    if (position == 0 && item.userId == ownerId) {
                        // Both conditions are needed: the owner gets a stroke only in row 0, so
                        // the owner appearing lower in the list is drawn like any other member.
                        val strokeWidth =
                            resources.getDimensionPixelSize(R.dimen.card_stroke_width)
                        val gradientStartColor = ContextCompat.getColor(this, R.color.gradient_blue)
                        cvMember.apply {
                            this.strokeWidth = strokeWidth
                            strokeColor = gradientStartColor
                        }
                    } else {
                        // The width is reset to zero because a recycled view may still carry the
                        // owner's stroke.
                        cvMember.strokeWidth = 0
                    }

                    // The current user's own card is not clickable
                    if (item.userId == null || userId != item.userId) {
                        // The handler fires only when item.userId is non-null, so a card with no
                        // id accepts clicks but reports nothing.
                        cvMember.setSafeOnClickListener {
                            item.userId?.let { onClickListener?.onClick(it) }
                        }
                    } else {
                        // An empty handler replaces any listener left on a recycled view, so the
                        // user's own card stays inert.
                        cvMember.setSafeOnClickListener {}
                    }

                    item.avatar?.let { avatarLink ->
                        val size = resources.getDimensionPixelSize(R.dimen.avatar_profile_size)

                        aivAvatar.apply {
                            // Clearing cancels the pending default-avatar request before the real
                            // photo loads at the avatar dimension, cropped to a circle.
                            clear()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                        }.load(avatarLink) {
                            memoryCachePolicy(CachePolicy.ENABLED)
                            size(size, size)
                            placeholder(R.drawable.avatar_default)
                            transformations(CircleCropTransformation())
                        }
                    } ?: run {
                        // With no avatar link, initials are drawn from the names. If toInitials
                        // yields null, the view is only cleared.
                        Utils.toInitials(item.firstName, item.lastName)
                            .let { initials ->
                                aivAvatar.clear()
                                initials?.let { aivAvatar.setInitials(it) }
                            }
                    }

                    tvMemberName.text = "${item.firstName} ${item.lastName}"

                    // The remove button is always hidden in this adapter.
                    btnRemoveMember.visibility = View.GONE

                    // Statistics
                    var totalSteps: Int? = null
                    var totalDistance: Double? = null
                    // Both values stay null when statistics or total are missing, which hides both
                    // text views below.
                    item.statistics?.total?.let {
                        totalSteps = it.steps
                        totalDistance = it.km
                    }

                    totalSteps?.let {
                        tvStepsNumber.apply {
                            text = itemView.context.resources.getQuantityString(
                                R.plurals.steps,
                                it,
                                String.format(Locale.ENGLISH, "%,d", it).replace(",", " ")
                            )
                            visibility = View.VISIBLE
                        }
                    } ?: run {
                        tvStepsNumber.visibility = View.GONE
                    }

                    totalDistance?.let {
                        tvDistance.apply {
                            text = getString(
                                R.string.distance_with_km,
                                String.format("%.2f", totalDistance)
                            )
                            visibility = View.VISIBLE
                        }
                    } ?: run {
                        tvDistance.visibility = View.GONE
                    }
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): MembersViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemTeamMembersBinding.inflate(inflater, parent, false)
                return MembersViewHolder(binding)
            }
        }
    }

    /**
     * An item counts as the same and as unchanged only when the whole UserUi is equal.
     */
    object DiffCallback : DiffUtil.ItemCallback<UserUi>() {
        override fun areItemsTheSame(oldItem: UserUi, newItem: UserUi): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: UserUi, newItem: UserUi): Boolean {
            return oldItem == newItem
        }
    }
}
