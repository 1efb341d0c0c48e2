/*
 * Shows a flat list of competitions, with one row layout per CompetitionUi. onBindViewHolder
 * passes each item and the adapter's current listener to the holder. The holder fills in the name,
 * team count and date range and makes the whole row clickable. The listener is captured at bind
 * time, so set it before rows are bound.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemCompetitionsBinding
import pro.gardevan.walkingsiberia.extensions.format
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.extensions.toDate
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionUi
import pro.gardevan.walkingsiberia.utils.Utils

class CompetitionsAdapter @Inject constructor() :
    ListAdapter<CompetitionUi, CompetitionsAdapter.CompetitionsViewHolder>(DiffCallback) {

    /**
     * Both checks use full equality, so any change to a competition's fields makes DiffUtil remove
     * and re-insert its row instead of rebinding it in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CompetitionUi>() {
        override fun areItemsTheSame(
            oldItem: CompetitionUi,
            newItem: CompetitionUi
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CompetitionUi,
            newItem: CompetitionUi
        ): Boolean {
            return oldItem == newItem
        }
    }

    private var onClickListener: CompetitionsListItemOnClickListener? = null

    fun setOnClickListener(onClickListener: CompetitionsListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetitionsViewHolder {
        return CompetitionsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: CompetitionsViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current, onClickListener)
        Utils.setFadeAnimation(holder.itemView)
    }

    class CompetitionsViewHolder private constructor(private val viewBinding: ItemCompetitionsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: CompetitionUi, onClickListener: CompetitionsListItemOnClickListener?) {
            with(viewBinding) {
                // The whole row is the click target, and it passes the full CompetitionUi rather
                // than just its id.
                itemView.setSafeOnClickListener {
                    onClickListener?.onClick(item)
                }
                tvCompetitionName.text = item.name
                // teamsNumber fills the argument slot of the teams_with_number_text format string.
                tvTeams.text =
                    itemView.context.getString(R.string.teams_with_number_text, item.teamsNumber)
                // fromDate and toDate are each parsed and re-rendered with the pattern dd.MM.yy
                // HH:mm, then joined as from-to with a hyphen and no spaces. If a parse yields
                // null, the safe call passes null on, and Kotlin's String?.plus writes it as the
                // text "null" in that spot.
                tvDateRange.text = item.fromDate
                    .toDate("dd.MM.yy HH:mm")
                    ?.format("dd.MM.yy HH:mm")
                    .plus("-")
                    .plus(
                        item.toDate
                            .toDate("dd.MM.yy HH:mm")
                            ?.format("dd.MM.yy HH:mm")
                    )
            }
        }

        companion object {
            fun from(parent: ViewGroup): CompetitionsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCompetitionsBinding.inflate(layoutInflater, parent, false)

                return CompetitionsViewHolder(binding)
            }
        }
    }
}
