/*
 * Shows the user's current competitions as a list of rows, each with the competition name, the
 * team name and the team's place. Lists passed to submitList are diffed through DiffCallback.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder fills it and attaches the
 * listener stored by setOnClickListener. Set the listener before rows bind, because each row keeps
 * the reference it had when bound.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemProfileCompetitionsBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters.CompetitionsListItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

class ProfileCurrentCompetitionsAdapter @Inject constructor() :
    ListAdapter<CompetitionUi, ProfileCurrentCompetitionsAdapter.CompetitionsViewHolder>(DiffCallback) {
    /**
     * Stays null until setOnClickListener is called, and taps on rows bound while it is null do
     * nothing.
     */
    private var onClickListener: CompetitionsListItemOnClickListener? = null

    fun setOnClickListener(onClickListener: CompetitionsListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionsViewHolder {
        return CompetitionsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: CompetitionsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListener)
        // Runs on every bind, so a recycled row animates again each time it is reused.
        Utils.setFadeAnimation(holder.itemView)
    }

    class CompetitionsViewHolder private constructor(private val viewBinding: ItemProfileCompetitionsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        companion object {
            /**
             * Passes false for attachToParent because RecyclerView attaches the row itself.
             */
            fun from(parent: ViewGroup): CompetitionsViewHolder {
                return CompetitionsViewHolder(
                    ItemProfileCompetitionsBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
        }

        fun bind(
            item: CompetitionUi,
            onClickListener: CompetitionsListItemOnClickListener?
        ) {
            viewBinding.root.setSafeOnClickListener { onClickListener?.onClick(item) }
            viewBinding.tvCompetitionName.text = item.name
            viewBinding.tvTeamName.text = item.teamName
            // Fills the team_place string with the user's team place first and the number of teams
            // second, for example 3 and 12.
            viewBinding.tvTeamPlace.text = itemView.context.getString(
                R.string.team_place, item.userTeamPlace, item.teamsNumber
            )
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CompetitionUi>() {
        /**
         * Uses full equality as identity, so a change to any field counts as a new item: the old
         * row is removed and a new one inserted instead of updated in place.
         */
        override fun areItemsTheSame(oldItem: CompetitionUi, newItem: CompetitionUi) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: CompetitionUi, newItem: CompetitionUi) =
            oldItem == newItem
    }

}
