/*
 * Shows a list of plain text rows and reports which one was tapped. Each string is both the row
 * label and, through DiffCallback, its own identity. bind attaches a handler via
 * setSafeOnClickListener that passes the row's string to the listener registered with
 * setOnClickListener.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import pro.gardevan.walkingsiberia.databinding.ItemOtherBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener

class OtherAdapter @Inject constructor() :
    ListAdapter<String, OtherAdapter.OtherViewHolder>(DiffCallback) {

    /**
     * Read when each row is bound, so it has to be set before the list is submitted for rows to
     * respond to taps without a rebind.
     */
    private var onClickListener: ListItemOnClickListener? = null

    fun setOnClickListener(onClickListener: ListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OtherViewHolder {
        return OtherViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: OtherViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListener)
    }

    class OtherViewHolder private constructor(private val viewBinding: ItemOtherBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: String, onClickListener: ListItemOnClickListener?) = with(viewBinding) {
            // The handler captures this item's string, and because bind runs again on reuse, a
            // recycled row reports its current text rather than the text it showed before.
            itemView.setSafeOnClickListener { onClickListener?.onClick(item) }
            tvName.text = item
        }

        companion object {
            fun from(parent: ViewGroup): OtherViewHolder {
                val binding = ItemOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return OtherViewHolder(binding)
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // Since an entry's identity is the string itself, renaming an entry is seen as a
            // removal plus an insertion.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    class ListItemOnClickListener(val clickListener: (
        id: String) -> Unit) {
        fun onClick(id: String) = clickListener.invoke(id)
    }
}
