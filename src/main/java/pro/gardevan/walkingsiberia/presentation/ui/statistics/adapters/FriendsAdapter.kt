/*
 * Shows a paged list whose first row is a chip-group filter header with a friends count, followed
 * by friend rows showing avatar, name, daily steps and distance. The DiffCallback companion both
 * diffs items for the PagingDataAdapter and holds the two view type constants. getItemViewType
 * picks the header type for position 0 only, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts and binds. One shared click listener is handed to both holders: header
 * chips report the checked chip id, friend cards report the user id. setFriendsNumber edits the
 * header item in place and rebinds row 0.
 */
package pro.gardevan.walkingsiberia.presentation.ui.statistics.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.clear
import coil.load
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation

import javax.inject.Inject

import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemFilterBinding
import pro.gardevan.walkingsiberia.databinding.ItemTeamMembersBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.friends.FriendsFilter
import pro.gardevan.walkingsiberia.presentation.entities.friends.FriendsListType
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserUi
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

class FriendsAdapter @Inject constructor() : PagingDataAdapter<FriendsListType, RecyclerView.ViewHolder>(
    DiffCallback
) {
    /**
     * Holders receive this value at bind time, so rows bound before setOnClickListener is called
     * keep a null listener until they are bound again.
     */
    private var onClickListener: ListItemOnClickListener? = null
    fun setOnClickListener(onClickListener: ListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    companion object DiffCallback : DiffUtil.ItemCallback<FriendsListType>() {
        const val FRIENDS_FILTER = 0
        const val FRIEND = 1

        /**
         * Filters match by id and users by userId; a filter and a user never match, so a type
         * change at one position is diffed as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: FriendsListType, newItem: FriendsListType): Boolean {
            return when {
                oldItem is FriendsFilter && newItem is FriendsFilter -> oldItem.id == newItem.id
                oldItem is UserUi && newItem is UserUi -> oldItem.userId == newItem.userId
                else -> false
            }
        }

        /**
         * Content equality relies on the equals of each item type; mixed types are never equal.
         */
        override fun areContentsTheSame(oldItem: FriendsListType, newItem: FriendsListType): Boolean {
            return when {
                oldItem is FriendsFilter && newItem is FriendsFilter -> oldItem == newItem
                oldItem is UserUi && newItem is UserUi -> oldItem == newItem
                else -> false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FRIENDS_FILTER -> FriendsFilterViewHolder.from(parent)
            else -> FriendsViewHolder.from(parent)
        }
    }

    /**
     * The row type is chosen by position, not by item: the casts hold only while the item at
     * position 0 is a non-null FriendsFilter and every later item is a non-null UserUi.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            val dataItem = getItem(position)
            (holder as FriendsFilterViewHolder).bind(dataItem as FriendsFilter, onClickListener)
        } else {
            val dataItem = getItem(position)
            (holder as FriendsViewHolder).bind(dataItem as UserUi, onClickListener)
            // The fade runs on every bind of a friend row, including rebinds of recycled holders.
            Utils.setFadeAnimation(holder.itemView)
        }
    }

    /**
     * The count is written into the header object held in the current snapshot, so no new
     * PagingData is needed; notifyItemChanged(0) makes the header rebind and read the new value.
     * With an empty snapshot nothing happens.
     */
    fun setFriendsNumber(friendsNumber: Int) {
        if (snapshot().isNotEmpty()) {
            (snapshot()[0] as FriendsFilter).friendsNumber = friendsNumber
            notifyItemChanged(0)
        }
    }

    // The first row is always the filter header, all others are friends
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) FRIENDS_FILTER else FRIEND
    }

    class FriendsFilterViewHolder private constructor(private val viewBinding: ItemFilterBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        companion object {
            fun from(parent: ViewGroup): FriendsFilterViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return FriendsFilterViewHolder(ItemFilterBinding.inflate(layoutInflater, parent, false))
            }
        }

        /**
         * check restores the stored selection on each bind; every chip click then reports
         * chipGroup.checkedChipId, the selection after the click, not the id of the chip that was
         * tapped.
         */
        fun bind(item: FriendsFilter, onClickListener: ListItemOnClickListener?) {
            with(viewBinding) {
                with(chipGroup) {
                    check(item.checkedId)
                }
                chipChildren.setSafeOnClickListener {
                    onClickListener?.onClick(chipGroup.checkedChipId)
                }
                chipYoung.setSafeOnClickListener {
                    onClickListener?.onClick(chipGroup.checkedChipId)
                }
                chipAdults.setSafeOnClickListener {
                    onClickListener?.onClick(chipGroup.checkedChipId)
                }
                chipOlderGeneration.setSafeOnClickListener {
                    onClickListener?.onClick(chipGroup.checkedChipId)
                }
                chipPersonWithDisabilities.setSafeOnClickListener {
                    onClickListener?.onClick(chipGroup.checkedChipId)
                }
                // friendsNumber both selects the plural form and fills the number, e.g. 1 and 5
                // can map to different wordings.
                tvTeamsNumber.text = itemView.context.resources.getQuantityString(R.plurals.friends_found, item.friendsNumber, item.friendsNumber)
            }
        }
    }


    class FriendsViewHolder private constructor(private val viewBinding: ItemTeamMembersBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        companion object {
            fun from(parent: ViewGroup): FriendsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return FriendsViewHolder(ItemTeamMembersBinding.inflate(layoutInflater, parent, false))
            }
        }

        fun bind(item: UserUi, onClickListener: ListItemOnClickListener?) {
            with(viewBinding) {
                // The default avatar is set first so a recycled holder does not keep showing the
                // previous user's picture.
                aivAvatar.load(R.drawable.avatar_default)
                cvMember.setSafeOnClickListener {
                    // The user id is forced non-null when the card is tapped, so a user without an
                    // id throws on click.
                    onClickListener?.onClick(item.userId!!)
                }
                val context = itemView.context
                val avatar = item.avatar

                if (avatar != null) {
                    // Clearing cancels any request still pending from an earlier bind of this
                    // recycled view before the new one starts.
                    aivAvatar.clear()
                    val width =
                        context.resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
                    val height =
                        context.resources.getDimensionPixelSize(R.dimen.avatar_profile_size)
                    aivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
                    aivAvatar.load(avatar) {
                        memoryCachePolicy(CachePolicy.ENABLED)
                        // The memory cache key is the user id, e.g. userId 42 gives key "42", so
                        // every load for that user shares one cached circle-cropped bitmap.
                        memoryCacheKey(MemoryCache.Key(item.userId.toString()))
                        size(width, height)
                        placeholder(R.drawable.avatar_default)
                        transformations(CircleCropTransformation())
                    }
                } else {
                    val initials = Utils.toInitials(item.firstName, item.lastName)
                    aivAvatar.clear()
                    // When no initials can be built, no initials are set on the view.
                    if (initials != null) {
                        aivAvatar.setInitials(initials)
                    }
                }
                tvMemberName.text = "${item.firstName} ${item.lastName}"
                // Missing daily stats show as 0 steps and 0 km.
                val steps = item.dailyStats?.steps ?: 0
                val distance: Number = item.dailyStats?.km ?: 0

                tvStepsNumber.text = context.resources.getQuantityString(R.plurals.steps, steps, steps)
                tvDistance.text = context.getString(R.string.distance_with_km, distance)
            }
        }
    }

}
