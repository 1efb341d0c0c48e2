/*
 * Shows a paged list of teams behind a fixed description row. Position 0 always renders the
 * description text, which isIndividual selects, and every later position renders a TeamUi card.
 * Paging supplies the items and DiffCallback decides which rows changed. onCreateViewHolder,
 * onBindViewHolder and getItemViewType all choose the row kind by the same position rule. Each
 * card highlights a joined team at position 1, sends taps to the listener given through
 * setOnClickListener, and picks its avatar from a photo, name initials, a closed icon or the
 * member count.
 */
package pro.gardevan.walkingsiberia.presentation.ui.teams.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.Dispatchers
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemDescriptionBinding
import pro.gardevan.walkingsiberia.databinding.ItemTeamsBinding
import pro.gardevan.walkingsiberia.extensions.roundedWithAbbreviations
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamUi
import pro.gardevan.walkingsiberia.presentation.entities.teams.TeamsViewType
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * isIndividual is fixed for the adapter's life and only chooses which description string row 0
 * shows.
 */
class TeamsAdapter(
    private val isIndividual: Boolean
) : PagingDataAdapter<TeamsViewType, RecyclerView.ViewHolder>(
    DiffCallback,
    // Diffs run on the main thread without suspending, so the next submit (an attach submits twice
    // in quick succession) cannot cancel one whose list is already stored; the pages are short.
    workerDispatcher = Dispatchers.Main
) {

    /**
     * Null until setOnClickListener is called. Each bind captures the value current at that
     * moment, so rows bound earlier keep the old listener, or none, until they are bound again.
     */
    private var onClickListener: TeamsItemOnClickListener? = null

    fun setOnClickListener(
        onClickListener: TeamsItemOnClickListener
    ) {
        this.onClickListener = onClickListener
    }

    /**
     * viewType comes from getItemViewType, so the holder kind depends on position alone, not on
     * the item's class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TEAMS_DESCRIPTION) TeamsDescriptionViewHolder.from(
            parent
        )
        else
            TeamsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is bound without reading its item. The casts assume the paged list holds the
        // description at index 0 and TeamUi at every later index.
        if (position == 0) {
            (holder as TeamsDescriptionViewHolder).bind(isIndividual = isIndividual)
        } else {
            val item = getItem(position)
            (holder as TeamsViewHolder).bind(
                item = item as TeamUi,
                onClickListener = onClickListener,
                position = position
            )
            // Runs on every bind of a team row, so it also plays when a recycled holder is bound
            // again while scrolling.
            Utils.setFadeAnimation(holder.itemView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TEAMS_DESCRIPTION else TEAM
    }


    /**
     * Holder for the header row; its text depends only on the adapter's isIndividual flag, not on
     * the paged item.
     */
    class TeamsDescriptionViewHolder private constructor(
        private val viewBinding: ItemDescriptionBinding
    ) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(isIndividual: Boolean) = with(itemView) {
            viewBinding.tvDescription.text = if (isIndividual) {
                context.getString(R.string.individual_teams_description_text)
            } else {
                context.getString(R.string.teams_description_text)
            }
        }

        companion object {
            fun from(parent: ViewGroup): TeamsDescriptionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the row itself.
                val viewBinding = ItemDescriptionBinding.inflate(layoutInflater, parent, false)
                return TeamsDescriptionViewHolder(viewBinding)
            }
        }
    }

    class TeamsViewHolder private constructor(private val viewBinding: ItemTeamsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        @SuppressLint("ResourceType")
        fun bind(item: TeamUi, onClickListener: TeamsItemOnClickListener?, position: Int) {
            with(viewBinding) {
                Log.d("EveryTeam", "bind: $item")
                with(itemView) {
                    // Only the first team row (position 1, just after the description) gets the
                    // stroke, and only when the user has joined that team; a joined team at any
                    // other position gets no highlight.
                    if (item.isJoined && position == 1) {
                        val strokeWidth = context.resources.getDimensionPixelSize(
                            R.dimen.card_stroke_width
                        )
                        val strokeColor = ContextCompat.getColor(
                            context, R.color.gradient_blue
                        )
                        cvTeam.strokeWidth = strokeWidth
                        cvTeam.strokeColor = strokeColor
                    } else {
                        // Holders are recycled, so without this reset a card that was highlighted
                        // would keep its stroke when bound to another team.
                        cvTeam.strokeWidth = 0
                    }

                    // Disabled items report the owner's id as userId, and enabled items their own
                    // id as teamId. The other argument stays null, so the receiver can tell which
                    // kind of row was tapped.
                    if (item.isDisabled) {
                        setSafeOnClickListener {
                            onClickListener?.onClick(userId = item.ownerId)
                        }
                    } else {
                        setSafeOnClickListener {
                            onClickListener?.onClick(teamId = item.id)
                        }
                    }

                    tvTeamName.text = item.name

                    val userCount = item.userCount

                    // The avatar is chosen in this order: a disabled item with a photo loads the
                    // photo, a disabled item without one shows initials, a closed item shows a
                    // fixed icon, and any other item shows its member count as text.
                    if (item.isDisabled) {
                        item.avatar?.let {
                            val height = context.resources.getDimensionPixelSize(
                                R.dimen.avatar_profile_size
                            )
                            val width = context.resources.getDimensionPixelSize(
                                R.dimen.avatar_profile_size
                            )

                            aivAvatar.apply {
                                // Clearing cancels any load still pending from this view's
                                // previous binding, so an older request cannot land on the new
                                // item.
                                clear()
                                scaleType = ImageView.ScaleType.CENTER_CROP
                                load(it) {
                                    memoryCachePolicy(CachePolicy.ENABLED)
                                    // Both sides come from the same dimension, so the request is
                                    // square before the circle crop.
                                    size(height, width)
                                    placeholder(R.drawable.avatar_default)
                                    transformations(CircleCropTransformation())
                                }
                            }
                        } ?: run {
                            // The name is split on single spaces, so "Red Foxes" gives first "Red"
                            // and last "Foxes". A one-word name gets an empty last name through
                            // getOrElse.
                            val name = item.name.split(" ")
                            val letters = Utils.toInitials(
                                firstName = name[0],
                                lastName = name.getOrElse(1) { "" }
                            )
                            // toInitials can return null, in which case setInitials is not called.
                            letters?.let {
                                aivAvatar.setInitials(initials = it)
                            }
                        }
                    } else if (item.isClosed) {
                        aivAvatar.clear()
                        aivAvatar.load(R.drawable.ic_closed)
                    } else {
                        aivAvatar.clear()
                        // For example, a team with 12 members shows "12" in the avatar circle.
                        aivAvatar.setInitials(initials = userCount.toString())
                    }
                    if (item.place != null) {
                        val place = item.place
                        tvTeamPlace.apply {
                            isVisible = true
                            text = context.getString(R.string.place, place)
                        }
                    } else {
                        // Hidden here so that a recycled row does not show the previous team's
                        // place.
                        tvTeamPlace.isVisible = false
                    }

                    tvStepsNumber.text = item.stepsCount.roundedWithAbbreviations()

                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): TeamsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding = ItemTeamsBinding.inflate(layoutInflater, parent, false)
                return TeamsViewHolder(viewBinding)
            }
        }
    }

    /**
     * Besides being the item callback passed to PagingDataAdapter, this object holds the view-type
     * constants that getItemViewType returns.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<TeamsViewType>() {
        const val TEAMS_DESCRIPTION = 0
        const val TEAM = 1

        override fun areItemsTheSame(oldItem: TeamsViewType, newItem: TeamsViewType): Boolean {
            return when {
                // Two teams count as the same row when their ids match, even if other fields
                // changed. A team and a description are never the same row.
                oldItem is TeamUi && newItem is TeamUi -> oldItem.id == newItem.id
                oldItem is TeamsViewType.TeamsDescription && newItem is TeamsViewType.TeamsDescription -> {
                    oldItem == newItem
                }

                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: TeamsViewType,
            newItem: TeamsViewType
        ): Boolean {
            return when {
                // Contents are compared with equals, so a change in any compared field makes that
                // row bind again.
                oldItem is TeamUi && newItem is TeamUi -> oldItem == newItem
                oldItem is TeamsViewType.TeamsDescription && newItem is TeamsViewType.TeamsDescription -> {
                    oldItem == newItem
                }

                else -> false
            }
        }
    }
}
