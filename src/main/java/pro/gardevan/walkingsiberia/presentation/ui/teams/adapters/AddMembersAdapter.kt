/*
 * Shows a paged list of users as rows that can be added to or removed from a team, with rows
 * coming from PagingData through equality-based diffing into MembersViewHolder. Each bind loads an
 * avatar image or falls back to name initials, then shows either the add or the remove button
 * depending on the user's inTeam flag. Clicks go to the one listener set through
 * setOnClickListener. setIsSelected flips inTeam on the loaded item in place and rebinds that row,
 * so the buttons swap without a new page load.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.imageLoader
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemAddMembersBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.utils.Utils

class AddMembersAdapter @Inject constructor() :
    PagingDataAdapter<UserUi, AddMembersAdapter.MembersViewHolder>(DiffCallback) {

    /**
     * Null until setOnClickListener is called; each bind captures the current value, so rows bound
     * earlier keep doing nothing on click until they are bound again.
     */
    private var onClickListener: MembersItemOnClickListener? = null

    fun setOnClickListener(onClickListener: MembersItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembersViewHolder =
        MembersViewHolder.from(parent)

    override fun onBindViewHolder(holder: MembersViewHolder, position: Int) {
        val item = getItem(position) as UserUi
        holder.bind(item, onClickListener, position)

        Utils.setFadeAnimation(holder.itemView)
    }

    /**
     * Changes the UserUi held in the current snapshot instead of submitting new data, then rebinds
     * that position. For example, inTeam true becomes false and the row switches to the add
     * button, while a null inTeam stays null. Positions at or past the snapshot size are ignored.
     */
    fun setIsSelected(position: Int) {
        if (snapshot().isNotEmpty() && position < snapshot().size) {
            snapshot()[position]?.inTeam = snapshot()[position]?.inTeam?.not()
            notifyItemChanged(position)
        }
    }

    /**
     * Both checks use UserUi equality, so a user whose fields changed counts as a different item
     * rather than an updated one.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<UserUi>() {
        override fun areItemsTheSame(oldItem: UserUi, newItem: UserUi) = oldItem == newItem

        override fun areContentsTheSame(oldItem: UserUi, newItem: UserUi) = oldItem == newItem
    }

    class MembersViewHolder private constructor(
        private val viewBinding: ItemAddMembersBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: UserUi, onClickListener: MembersItemOnClickListener?, position: Int) {
            with(viewBinding) {
                with(aivAvatar) {
                    // Starts a default avatar load into the view on every bind; the branches below
                    // then clear the view and either load the user's avatar or draw initials.
                    context.imageLoader.enqueue(ImageRequest.Builder(context)
                        .data(R.drawable.avatar_default)
                        .target(this)
                        .build())
                }
                with(itemView.context) {
                    // Passes the position captured at bind time plus the extra true argument,
                    // unlike the buttons below, which read the position when they are clicked.
                    cvMember.setSafeOnClickListener {
                        onClickListener?.onClick(item, position, true)
                    }

                    item.avatar?.let {
                        val avatarSize = resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
                        aivAvatar.apply {
                            // Clearing first drops any load still tied to this recycled view, so
                            // it cannot land over the new avatar.
                            clear()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            this.load(it) {
                                memoryCachePolicy(CachePolicy.ENABLED)
                                // Requests the image at the square avatar_profile_size in pixels
                                // and crops it to a circle.
                                size(avatarSize, avatarSize)
                                placeholder(R.drawable.avatar_default)
                                transformations(CircleCropTransformation())
                            }
                        }
                    } ?: run {
                        // Without an avatar the row shows initials; if toInitials returns null,
                        // the view is left cleared.
                        val nameInitial = Utils.toInitials(item.firstName, item.lastName)
                        aivAvatar.clear()
                        nameInitial?.let { aivAvatar.setInitials(it) }
                    }

                    tvMemberName.text = item.firstName + " " + item.lastName

                    // A null inTeam counts as not in the team, so the add button is shown.
                    if (item.inTeam == true) {
                        btnAdd.isGone = true
                        btnRemoveMember.isVisible = true
                        btnRemoveMember.setSafeOnClickListener {
                            // Clicks are dropped while the row has no adapter position, for
                            // example while it is being removed.
                            val currentPosition = bindingAdapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                onClickListener?.onClick(item, currentPosition)
                            }
                        }
                    } else {
                        btnRemoveMember.isGone = true
                        btnAdd.isVisible = true
                        btnAdd.setSafeOnClickListener {
                            val currentPosition = bindingAdapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                onClickListener?.onClick(item, currentPosition)
                            }
                        }
                    }
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): MembersViewHolder {
                val binding = ItemAddMembersBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                return MembersViewHolder(binding)
            }
        }
    }
}
