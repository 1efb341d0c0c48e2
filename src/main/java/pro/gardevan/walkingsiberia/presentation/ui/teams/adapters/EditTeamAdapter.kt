/*
 * Binds a paged list for editing a team, where position 0 is a settings row (team name and closed
 * toggle) and every later position is a member card. The row kind comes from the position alone,
 * so getItemViewType, onCreateViewHolder and onBindViewHolder must agree, and the data must put a
 * TeamSettings first and UserUi items after it. Every user action from either row goes back
 * through one EditTeamItemOnClickListener. Position 1 is treated as the owner's slot: it has no
 * remove button and is outlined when its member is the owner.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemEditTeamMembersBinding
import pro.gardevan.walkingsiberia.databinding.ItemTeamSettingsBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.profile.EditTeamViewType
import pro.gardevan.walkingsiberia.presentation.entities.profile.EditTeamViewType.TeamSettings
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * teamOwnerId may be null, and then no card gets the owner outline; userId is the viewing user's
 * id and, being a var, takes effect the next time each row binds.
 */
class EditTeamAdapter(
    private val teamOwnerId: Int? = null,
    var userId: Int
) : PagingDataAdapter<EditTeamViewType, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnClickListener is called; each bind captures the listener current at
     * that moment, so rows bound earlier ignore clicks until they rebind.
     */
    private var onClickListener: EditTeamItemOnClickListener? = null

    fun setOnClickListener(onClickListener: EditTeamItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        return if (viewType == TEAM_SETTINGS) TeamNameViewHolder.from(parent)
        else TeamMemberViewHolder.from(parent)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts follow the position rule from getItemViewType, so a non-TeamSettings item at
        // position 0, or a non-UserUi item later, throws a ClassCastException.
        if (position == 0) {
            val item = getItem(position)
            (holder as TeamNameViewHolder).bind(item as TeamSettings, onClickListener)
        } else {
            val item = getItem(position)
            (holder as TeamMemberViewHolder).bind(
                item as UserUi,
                onClickListener,
                teamOwnerId,
                position,
                userId
            )
            // Only member cards fade in, and they do so on every bind, including rebinds of
            // recycled holders.
            Utils.setFadeAnimation(holder.itemView)
        }
    }


    /**
     * Decided from the position only, never from the item's class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                return TEAM_SETTINGS
            }
            else -> {
                return TEAM_MEMBER
            }
        }
    }

    class TeamNameViewHolder private constructor(
        private val viewBinding: ItemTeamSettingsBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Keeps the watcher added by the last bind so the next bind of this recycled holder can
         * detach it.
         */
        private var nameWatcher: TextWatcher? = null

        fun bind(
            item: TeamSettings,
            onClickListener: EditTeamItemOnClickListener?
        ) {
            with(viewBinding) {
                // Detaching first keeps setText from reporting the bound name as a user edit, and
                // stops watchers piling up on the same field, one per bind.
                nameWatcher?.let { etNameText.removeTextChangedListener(it) }
                etNameText.setText(item.name)
                etNameText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Fires on every change, so typing "ab" sends "a" then "ab"; the listener
                        // always gets the whole current text.
                        onClickListener?.onClick(teamName = s.toString())
                    }
                }.also { nameWatcher = it })

                btnToggleClose.isChecked = item.isClosed
                // The toggle has already flipped when this runs, so isChecked is the new state.
                btnToggleClose.setSafeOnClickListener {
                    onClickListener?.onClick(isChecked = btnToggleClose.isChecked)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): TeamNameViewHolder {
                return TeamNameViewHolder(
                    ItemTeamSettingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }
    }

    class TeamMemberViewHolder private constructor(
        private val viewBinding: ItemEditTeamMembersBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            item: UserUi,
            onClickListener: EditTeamItemOnClickListener?,
            teamOwnerId: Int?,
            position: Int,
            userId: Int
        ) {
            with(viewBinding) {
                // Resets to the default avatar first because the holder may still show the
                // previous member's image.
                aivAvatar.load(R.drawable.avatar_default)
                with(itemView) {
                    // The outline marks the owner only when the owner sits at position 1, the
                    // first member row; an owner at any other position gets no outline.
                    if (position == 1 && item.userId == teamOwnerId) {
                        cvMember.apply {
                            strokeWidth =
                                context.resources.getDimensionPixelSize(R.dimen.card_stroke_width)
                            strokeColor =
                                ContextCompat.getColor(
                                    context,
                                    R.color.gradient_blue
                                )
                        }
                    } else {
                        // Clearing the stroke stops a recycled owner card's outline from showing
                        // on another member.
                        cvMember.strokeWidth = 0
                    }
                }

                item.userId.let {
                    // Compares the card's member with the viewing user; only other members' cards
                    // report a click.
                    if (userId == it) {
                        // The current user's own card does nothing on click
                        cvMember.setSafeOnClickListener {

                        }
                    } else cvMember.setSafeOnClickListener {
                        onClickListener?.onClick(user = item)
                    }
                }

                // With an avatar, it is loaded circle-cropped at a fixed size; without one, the
                // member's initials are used.
                item.avatar?.let {
                    val height =
                        with(itemView) {
                            context.resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
                        }
                    val width =
                        with(itemView) {
                            context.resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
                        }

                    aivAvatar.apply {
                        clear()
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        load(item.avatar) {
                            memoryCachePolicy(CachePolicy.ENABLED)
                            // Width and height come from the same dimension, so the request is
                            // square.
                            size(width, height)
                            placeholder(R.drawable.avatar_default)
                            transformations(CircleCropTransformation())
                        }
                    }
                } ?: run {
                    item.apply {
                        val initials =
                            Utils.toInitials(firstName, lastName)

                        aivAvatar.clear()
                        // When Utils.toInitials returns null, no initials are set and the avatar
                        // stays as clear() left it.
                        initials?.let {
                            viewBinding.aivAvatar.setInitials(it)
                        }
                    }
                }

                tvMemberName.text = "${item.firstName} ${item.lastName}"

                btnRemoveMember.apply {
                    // The remove button is hidden at position 1, the owner's slot, and shown on
                    // every other member row.
                    visibility = if (position != 1) {
                        View.VISIBLE
                    } else View.GONE

                    setSafeOnClickListener {
                        // forRemove = true marks this as a removal, while the card click above
                        // sends the same user with forRemove false.
                        onClickListener?.onClick(user = item, forRemove = true)
                    }
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): TeamMemberViewHolder {
                return TeamMemberViewHolder(
                    ItemEditTeamMembersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }
    }

    /**
     * Both checks use full equality, so any change to a member or to the settings counts as a
     * different item rather than a content update; items of different kinds never match.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<EditTeamViewType>() {
        const val TEAM_SETTINGS = 0
        const val TEAM_MEMBER = 2

        override fun areItemsTheSame(
            oldItem: EditTeamViewType,
            newItem: EditTeamViewType
        ): Boolean {
            return when {
                oldItem is UserUi && newItem is UserUi -> {
                    oldItem == newItem
                }
                oldItem is TeamSettings && newItem is TeamSettings -> {
                    oldItem == newItem
                }
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: EditTeamViewType,
            newItem: EditTeamViewType
        ): Boolean {
            return when {
                oldItem is UserUi && newItem is UserUi -> {
                    oldItem == newItem
                }
                oldItem is TeamSettings && newItem is TeamSettings -> {
                    oldItem == newItem
                }
                else -> false
            }
        }
    }
}
