/*
 * Shows coaches as cards in a RecyclerView, with ListAdapter working out list changes through the
 * equality-based DiffCallback. onCreateViewHolder inflates a card through TrainingViewHolder.from,
 * and onBindViewHolder hands bind the item plus whatever listener setOnClickListener last stored,
 * then fades the card in. bind fills the avatar with a photo or initials, shows or hides the place
 * and time rows, and wires the call button to report the coach's phone. Set the listener before
 * items are bound, because each holder captures the listener it was given at bind time.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.clear
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation

import javax.inject.Inject

import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemTrainingBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.training.CoachUi
import pro.gardevan.walkingsiberia.utils.Utils

class TrainingAdapter @Inject constructor() :
    ListAdapter<CoachUi, TrainingAdapter.TrainingViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnClickListener is called, and a null listener makes the call button do
     * nothing.
     */
    private var onClickListener: TrainingListItemClickListener? = null

    class TrainingViewHolder private constructor(private val viewBinding: ItemTrainingBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Each branch sets every view, including visibility, because a recycled holder still
         * carries the last coach's state.
         */
        fun bind(item: CoachUi, onClickListener: TrainingListItemClickListener?) {
            val context = itemView.context
            viewBinding.aivCoachAvatar.apply {
                load(R.drawable.avatar_default) {
                }
            }
            if (item.photoImage.isNotEmpty()) {
                val avatarWidth =
                    context.resources.getDimensionPixelSize(R.dimen.avatar_item_large_size)
                val avatarHeight =
                    context.resources.getDimensionPixelSize(R.dimen.avatar_item_large_size)

                viewBinding.aivCoachAvatar.apply {
                    // Cancels any request still pending from a previous bind, so an old coach's
                    // photo cannot land on this reused view.
                    clear()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    load(item.photoImage) {
                        memoryCachePolicy(CachePolicy.ENABLED)
                        size(avatarWidth, avatarHeight)
                        placeholder(R.drawable.avatar_default)
                        transformations(CircleCropTransformation())
                    }

                }
            } else {
                // No photo: show the coach's initials instead
                val initials =
                    Utils.toInitials(item.lastName, item.firstName)
                viewBinding.aivCoachAvatar.apply {
                    // Clearing first stops a pending photo load from overwriting the initials, and
                    // nothing further is drawn when toInitials returns null.
                    clear()
                    initials?.let { setInitials(it) }
                }
            }



            viewBinding.apply {
                tvCoachName.text = "${item.lastName} ${item.firstName}"
                tvCoachDescription.text = item.description
                // The title and its text are hidden or shown together, so an empty place leaves no
                // orphan heading, and the VISIBLE branch undoes a GONE left by an earlier bind.
                if (item.placeOfTraining.isEmpty()) {
                    tvTrainingPlaceTitle.visibility = View.GONE
                    tvTrainingPlaceText.visibility = View.GONE
                } else {
                    tvTrainingPlaceTitle.visibility = View.VISIBLE
                    tvTrainingPlaceText.visibility = View.VISIBLE
                    tvTrainingPlaceText.text = item.placeOfTraining
                }
                if (item.trainingTime.isEmpty()) {
                    tvTrainingTimeTitle.visibility = View.GONE
                    tvTrainingTimeText.visibility = View.GONE
                } else {
                    tvTrainingTimeTitle.visibility = View.VISIBLE
                    tvTrainingTimeText.visibility = View.VISIBLE
                    tvTrainingTimeText.text = item.trainingTime
                }
                tvPhoneNumberText.text = item.phone
                // The lambda captures the phone of the item bound now, so a recycled button
                // reports the new coach's number.
                btnCallCoach.setSafeOnClickListener { onClickListener?.onClick(item.phone) }
            }
        }

        companion object {
            fun from(parent: ViewGroup): TrainingViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view itself.
                val viewBinding = ItemTrainingBinding.inflate(layoutInflater, parent, false)
                return TrainingViewHolder(viewBinding)
            }
        }
    }

    fun setOnClickListener(onClickListener: TrainingListItemClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingViewHolder {
        return TrainingViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TrainingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListener)
        // Runs on every bind, so a card also fades in again whenever it is rebound after
        // scrolling.
        Utils.setFadeAnimation(holder.itemView)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CoachUi>() {
        /**
         * Identity uses full equality too, so a coach whose fields change counts as removed and
         * inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: CoachUi, newItem: CoachUi): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CoachUi, newItem: CoachUi): Boolean {
            return oldItem == newItem
        }
    }

}
