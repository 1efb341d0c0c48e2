/*
 * Shows reviews in a RecyclerView, each row giving a user name and review text. Rows come from
 * ReviewsViewHolder.from, and onBindViewHolder hands each item to bind. After a row is laid out,
 * bind cuts texts longer than three lines and shows a read-more button. That button's click passes
 * the whole ReviewUi to the listener set through setOnClickListener.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import pro.gardevan.walkingsiberia.databinding.ItemReviewsBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.routes.ReviewUi
import pro.gardevan.walkingsiberia.utils.Utils

class ReviewsAdapter @Inject constructor() :
    ListAdapter<ReviewUi, ReviewsAdapter.ReviewsViewHolder>(DiffCallback) {

    /**
     * Null until setOnClickListener runs; while it is null, read-more clicks do nothing.
     */
    private var onClickListener: ReviewsItemOnClickListener? = null

    fun setOnClickListener(onClickListener: ReviewsItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewsViewHolder {
        return ReviewsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ReviewsViewHolder, position: Int) {
        val current = getItem(position)
        // bind captures the listener held at this moment, so rows bound before setOnClickListener
        // keep a null listener until they are rebound.
        holder.bind(current, onClickListener)
        Utils.setFadeAnimation(holder.itemView)
    }

    class ReviewsViewHolder private constructor(private val viewBinding: ItemReviewsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ReviewUi, onClickListener: ReviewsItemOnClickListener?) {
            viewBinding.apply {
                tvUserName.text = item.name
                tvReviewText.text = item.text

                // After the View has been laid out the 'ViewTreeObserver' is called, which
                // informs all interested views of events that occur in the view tree.
                tvReviewText.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself on its first call, so each bind trims the
                        // text at most once, after the next layout pass.
                        tvReviewText.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Texts longer than three lines are cut to three and get a "read more" button
                        if (tvReviewText.lineCount > 3) {

                            btnReadMore.visibility = View.VISIBLE

                            // getLineEnd(2) is the index just past the third line; if it is 120,
                            // the first 117 characters plus "..." are kept, so the length stays
                            // 120.
                            val lineEndIndex = tvReviewText.layout.getLineEnd(2)
                            val text = tvReviewText.text.subSequence(0, lineEndIndex - 3).toString() +
                                    "..."

                            // Setting the text lays the view out again, but the listener is
                            // already removed, so no second trim happens.
                            tvReviewText.text = text
                        } else {
                            // INVISIBLE rather than GONE keeps the button's space in the row.
                            btnReadMore.visibility = View.INVISIBLE
                        }
                    }
                })

                btnReadMore.setSafeOnClickListener {
                    onClickListener?.let {
                        // The original ReviewUi is passed, so the listener gets the untrimmed
                        // text.
                        it.onClick(item)
                    }
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ReviewsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemReviewsBinding.inflate(layoutInflater, parent, false)
                return ReviewsViewHolder(binding)
            }
        }
    }

    /**
     * Both checks compare whole objects with equals, so any changed field makes DiffUtil treat the
     * row as a different item rather than an updated one.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ReviewUi>() {
        override fun areItemsTheSame(oldItem: ReviewUi, newItem: ReviewUi): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReviewUi, newItem: ReviewUi): Boolean {
            return oldItem == newItem
        }
    }

}
