/*
 * Lists the competitions the user has completed, showing each one's name, team name and the team's
 * placing. Lists submitted to the adapter are diffed by DiffCallback. onBindViewHolder binds the
 * CompetitionUi at that position and wires a tap that hands the whole item to the
 * CompetitionsListItemOnClickListener set through setOnClickListener. It then passes the row view
 * to Utils.setFadeAnimation.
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

class ProfileCompletedCompetitionsAdapter @Inject constructor() :
    ListAdapter<CompetitionUi, ProfileCompletedCompetitionsAdapter.CompetitionsViewHolder>(
        DiffCallback
    ) {

    /**
     * Holders receive this at bind time, so a listener set later affects only the rows bound after
     * it.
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
        Utils.setFadeAnimation(holder.itemView)
    }

    class CompetitionsViewHolder private constructor(
        private val viewBinding: ItemProfileCompetitionsBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: CompetitionUi, onClickListener: CompetitionsListItemOnClickListener?) =
            with(viewBinding) {
                // The click passes the whole CompetitionUi, so the receiver gets every field of
                // the competition rather than only an id.
                itemView.setSafeOnClickListener { onClickListener?.onClick(item) }
                tvCompetitionName.text = item.name
                tvTeamName.text = item.teamName
                // The arguments fill the team_place string in this order, place first and then the
                // number of teams. With userTeamPlace 3 and teamsNumber 12, the format gets 3 and
                // then 12, so swapping the arguments swaps the numbers shown.
                tvTeamPlace.text = itemView.context.getString(
                    R.string.team_place,
                    item.userTeamPlace,
                    item.teamsNumber
                )
            }

        companion object {
            fun from(parent: ViewGroup): CompetitionsViewHolder {
                val binding = ItemProfileCompetitionsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CompetitionsViewHolder(binding)
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CompetitionUi>() {
        override fun areItemsTheSame(oldItem: CompetitionUi, newItem: CompetitionUi): Boolean {
            // Uses full equality for identity, so a changed placing or team name makes DiffUtil
            // replace the row as a new item instead of updating it in place.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CompetitionUi, newItem: CompetitionUi): Boolean {
            return oldItem == newItem
        }
    }
}
