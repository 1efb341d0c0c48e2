/*
 * Shows a competition's detail list in one RecyclerView: a header row built from CompetitionInfo,
 * followed by rows for PartnerUi items. getItemViewType turns each item into a view-type code, and
 * onCreateViewHolder and onBindViewHolder both use that code to pick and cast the holder. Every
 * bind also starts a fade animation. The click listener stored on the adapter is passed to the
 * header holder at bind time, so set it before rows are bound.
 */
package pro.gardevan.walkingsiberia.presentation.ui.competitions.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemCompetitionInfoBinding
import pro.gardevan.walkingsiberia.databinding.ItemCompetitionPartnerBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionInfo
import pro.gardevan.walkingsiberia.presentation.entities.competitions.CompetitionsListType
import pro.gardevan.walkingsiberia.presentation.entities.competitions.PartnerUi
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

class CompetitionDescriptionAdapter @Inject constructor() :
    ListAdapter<CompetitionsListType, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnClickListener runs. A header row keeps the value it was given at bind
     * time, so a listener set later reaches it only after a rebind.
     */
    private var onClickListener: ListItemOnClickListener? = null

    /**
     * Also holds the view-type codes. Both checks compare whole items with equals, so DiffUtil
     * treats a changed item as removed and inserted rather than updated in place.
     * areContentsTheSame is reached only for items that are already equal.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<CompetitionsListType>() {
        const val COMPETITION_INFO = 0
        const val PARTNER = 1

        override fun areItemsTheSame(
            oldItem: CompetitionsListType,
            newItem: CompetitionsListType
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CompetitionsListType,
            newItem: CompetitionsListType
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun setOnClickListener(onClickListener: ListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Maps the item's class to a code for the other two overrides: CompetitionInfo gives 0 and
     * PartnerUi gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val current = getItem(position)
        return when (current) {
            is CompetitionInfo -> COMPETITION_INFO
            is PartnerUi -> PARTNER
            else -> -1
        }
    }

    /**
     * Any code other than COMPETITION_INFO gets a partner holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == COMPETITION_INFO) {
            CompetitionInfoViewHolder.from(parent)
        } else {
            CompetitionPartnersViewHolder.from(parent)
        }
    }

    /**
     * Casts both the holder and the item by the holder's view type. This relies on getItemViewType
     * having made that type from the item at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == COMPETITION_INFO) {
            val current = getItem(position)
            (holder as CompetitionInfoViewHolder).bind(current as CompetitionInfo, onClickListener)
            Utils.setFadeAnimation(holder.itemView)
        } else {
            val current = getItem(position)
            (holder as CompetitionPartnersViewHolder).bind(current as PartnerUi)
            Utils.setFadeAnimation(holder.itemView)
        }
    }

    class CompetitionInfoViewHolder private constructor(private val viewBinding: ItemCompetitionInfoBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: CompetitionInfo, onClickListener: ListItemOnClickListener?) {

            with(viewBinding) {
                with(itemView.context) {
                    // Shows next_text when isJoined or isClosed is true, for example a closed
                    // competition the user never joined; only when both are false does it show
                    // participate_text.
                    btnOpenTeams.text = if (item.isJoined || item.isClosed)
                        getString(R.string.next_text)
                    else
                        getString(R.string.participate_text)
                }

                // Reports only the competition id. With a null listener the tap does nothing.
                btnOpenTeams.setSafeOnClickListener {
                    onClickListener?.onClick(item.id)
                }

                tvCompetitionName.text = item.name
                tvDateRange.text = item.dateRange
                tvTeamsNumber.text = item.teamsNumber.toString()
                tvCompetitionDescriptionText.text = item.description
                // Hides the partners heading only when partnersCount is exactly 0; any other count
                // shows it.
                tvPartnersTitle.isVisible = !(item.partnersCount == 0)
            }

        }

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches the row itself.
             */
            fun from(parent: ViewGroup): CompetitionInfoViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCompetitionInfoBinding.inflate(layoutInflater, parent, false)

                return CompetitionInfoViewHolder(binding)
            }
        }
    }

    class CompetitionPartnersViewHolder private constructor(private val viewBinding: ItemCompetitionPartnerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: PartnerUi) {
            with(viewBinding) {
                tvPartnerName.text = item.name
            }
        }

        companion object {
            fun from(parent: ViewGroup): CompetitionPartnersViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCompetitionPartnerBinding.inflate(layoutInflater, parent, false)

                return CompetitionPartnersViewHolder(binding)
            }
        }
    }
}
