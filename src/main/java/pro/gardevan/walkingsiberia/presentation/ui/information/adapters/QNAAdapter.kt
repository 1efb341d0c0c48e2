/*
 * Lists questions whose answers can be expanded or collapsed one row at a time. onBindViewHolder
 * binds the item and then fades the row in; bind sets the texts, wires the dropdown button and
 * always leaves the row collapsed. The expanded state belongs to the holder, not to the item, so a
 * row that scrolls away and is bound again comes back collapsed.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemQnaBinding
import pro.gardevan.walkingsiberia.presentation.entities.experts.QuestionUi
import pro.gardevan.walkingsiberia.utils.AnimationUtils
import pro.gardevan.walkingsiberia.utils.Utils

class QNAAdapter @Inject constructor() :
    ListAdapter<QuestionUi, QNAAdapter.QNAViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QNAViewHolder =
        QNAViewHolder.from(parent)

    override fun onBindViewHolder(holder: QNAViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        Utils.setFadeAnimation(holder.itemView)
    }

    class QNAViewHolder private constructor(private val viewBinding: ItemQnaBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Decides which animation the next button tap runs, and only expand and collapse change
         * it.
         */
        private var isExpanded = false

        fun bind(item: QuestionUi) {
            viewBinding.tvQuestion.text = item.question
            viewBinding.tvAnswer.text = item.answer

            // Replaced on every bind, so a recycled holder keeps a single listener that toggles
            // its own state.
            viewBinding.btnDropdown.setOnClickListener {
                if (isExpanded) {
                    collapse()
                } else {
                    expand()
                }
            }
            // Runs on every bind so that a holder reused from an expanded row does not show the
            // new answer already open.
            collapse()
        }

        private fun expand() {
            AnimationUtils.expand(viewBinding.tvAnswer)
            viewBinding.btnDropdown.setImageResource(R.drawable.ic_arrow_up)
            isExpanded = true
        }

        private fun collapse() {
            AnimationUtils.collapse(viewBinding.tvAnswer)
            viewBinding.btnDropdown.setImageResource(R.drawable.ic_arrow_down)
            isExpanded = false
        }

        companion object {
            fun from(parent: ViewGroup): QNAViewHolder {
                val viewBinding = ItemQnaBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return QNAViewHolder(viewBinding)
            }
        }
    }


    /**
     * Both checks compare whole objects, so a question whose text changes is handled as a removal
     * plus an insertion, not an in-place update.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<QuestionUi>() {
        override fun areItemsTheSame(oldItem: QuestionUi, newItem: QuestionUi): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: QuestionUi, newItem: QuestionUi): Boolean {
            return oldItem == newItem
        }
    }

}
