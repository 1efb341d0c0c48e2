/*
 * Shows a list of expert cards in a RecyclerView and reports taps on a card to a single listener.
 * The adapter keeps the list through ListAdapter and its DiffCallback, creates holders with
 * ExpertsViewHolder.from, and passes each item and the current listener to bind before fading the
 * row in with Utils.setFadeAnimation. Call setOnClickListener before rows are bound, because bind
 * captures the listener at that moment and a row bound earlier keeps a null listener until it is
 * bound again. bind fills in the avatar, name, specialization, description and an optional phone
 * block, and moves the description's bottom constraint to match.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.clear
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation

import javax.inject.Inject

import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemExpertsBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.experts.ExpertUi
import pro.gardevan.walkingsiberia.utils.Utils

class ExpertsAdapter @Inject constructor() :
    ListAdapter<ExpertUi, ExpertsAdapter.ExpertsViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnClickListener is called, and while it is null, card taps do nothing.
     */
    private var onClickListener: ExpertListItemClickListener? = null

    fun setOnClickListener(onClickListener: ExpertListItemClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpertsViewHolder {
        return ExpertsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ExpertsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClickListener)
        Utils.setFadeAnimation(holder.itemView)
    }

    class ExpertsViewHolder private constructor(private val viewBinding: ItemExpertsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ExpertUi, onClickListener: ExpertListItemClickListener?) {

            val context = itemView.context
            // Read once per bind and used as the description's bottom margin in both phone
            // branches.
            val spacingNormal16 = context
                .resources
                .getDimensionPixelSize(R.dimen.spacing_normal_16)

            // The default avatar is loaded first, and both branches below then call clear() on the
            // view before they set the final image.
            viewBinding.aivExpertAvatar.load(R.drawable.avatar_default)

            // A non-empty photo URL is loaded from the network or cache, and an empty one falls
            // back to the expert's initials.
            if (item.photo.isNotEmpty()) {
                // Width and height come from the same dimension, so the photo is requested square
                // before CircleCropTransformation cuts it to a circle.
                val largeAvatarWidth = context
                    .resources
                    .getDimensionPixelSize(R.dimen.avatar_item_large_size)

                val largeAvatarHeight = context
                    .resources
                    .getDimensionPixelSize(R.dimen.avatar_item_large_size)

                viewBinding.aivExpertAvatar.run {
                    clear()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    // The placeholder shows until the photo arrives, and the memory cache lets a
                    // recycled row reuse a photo that was already decoded.
                    load(item.photo) {
                        memoryCachePolicy(CachePolicy.ENABLED)
                        size(largeAvatarWidth, largeAvatarHeight)
                        placeholder(R.drawable.avatar_default)
                        transformations(CircleCropTransformation())
                        build()
                    }
                }
            } else {
                // If toInitials returns null, nothing is set on the avatar after clear().
                val initials = Utils.toInitials(lastName = item.lastName, firstName = item.firstName)
                viewBinding.aivExpertAvatar.run {
                    clear()
                    initials?.let { setInitials(it) }
                }
            }

            viewBinding.tvExpertName.text = Utils.fullName(item.firstName, item.lastName)
            viewBinding.tvExpertSpecialization.text = item.specialization ?: ""
            viewBinding.tvDescriptionText.text = item.description
            // Visibility and constraints are set in both branches because a recycled holder may
            // still show the layout of an item from the other branch.
            if (item.phone != null) {
                viewBinding.tvContactsTitle.isVisible = true
                viewBinding.tvPhoneNumberText.isVisible = true
                viewBinding.tvPhoneNumberText.text = item.phone
                viewBinding.tvDescriptionText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomToTop = viewBinding.tvContactsTitle.id
                    bottomMargin = spacingNormal16
                }
            } else {
                viewBinding.tvContactsTitle.isVisible = false
                viewBinding.tvPhoneNumberText.isVisible = false
                viewBinding.tvDescriptionText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Clearing bottomToTop removes the link to the hidden contacts title before
                    // the description is anchored to the bottom of the parent.
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = viewBinding.parentLayout.id
                    bottomMargin = spacingNormal16
                }

            }

            // The item and listener are captured when the row is bound, and the full name is
            // rebuilt with the same Utils.fullName call as the title, so the callback receives the
            // text the card shows.
            viewBinding.cvExpert.setSafeOnClickListener {
                onClickListener?.onClick(
                    id = item.id,
                    fullName = Utils.fullName(item.firstName, item.lastName)
                )
            }
        }

        companion object {
            /**
             * Inflates with attachToParent set to false because RecyclerView attaches the row
             * itself.
             */
            fun from(parent: ViewGroup): ExpertsViewHolder {
                val viewBinding = ItemExpertsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ExpertsViewHolder(viewBinding)
            }
        }
    }


    /**
     * Items are matched by id and their contents compared whole, so an expert whose fields change
     * is updated in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ExpertUi>() {
        override fun areItemsTheSame(oldItem: ExpertUi, newItem: ExpertUi): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ExpertUi, newItem: ExpertUi): Boolean {
            return oldItem == newItem
        }
    }
}
