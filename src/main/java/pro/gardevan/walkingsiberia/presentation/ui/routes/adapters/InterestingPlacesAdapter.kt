/*
 * Fills a list of interesting places, with each row showing a photo and a name. The adapter
 * receives items through ListAdapter.submitList, and DiffCallback decides how the old and new
 * lists map to row changes. Binding loads photoLink via Coil at a fixed pixel size with rounded
 * corners. It also puts each word of the name on its own line and calls Utils.setFadeAnimation on
 * the row.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemInterestingPlacesBinding
import pro.gardevan.walkingsiberia.presentation.entities.routes.InterestingPlaceUi
import pro.gardevan.walkingsiberia.utils.Utils

class InterestingPlacesAdapter @Inject constructor() :
    ListAdapter<InterestingPlaceUi, InterestingPlacesAdapter.InterestingPlacesViewHolder>(
        DiffCallback
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InterestingPlacesViewHolder {
        return InterestingPlacesViewHolder.from(parent)
    }

    override fun onBindViewHolder(
        holder: InterestingPlacesViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
        // This runs on every bind, so rows rebound while scrolling get the fade again, not only on
        // first load.
        Utils.setFadeAnimation(holder.itemView)
    }

    class InterestingPlacesViewHolder private constructor(
        private val viewBinding: ItemInterestingPlacesBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: InterestingPlaceUi) {
            viewBinding.apply {
                val resources = itemView.context.resources
                // Width and height are whole pixels for the load size, while the corner radius
                // stays a Float for the transformation.
                val width = resources.getDimensionPixelSize(R.dimen.interesting_place_image_width)
                val height = resources.getDimensionPixelSize(R.dimen.interesting_place_image_height)
                val cornerRadius = resources.getDimension(R.dimen.interesting_place_image_corner_radius)

                ivInterestingPlace.scaleType = ImageView.ScaleType.CENTER_CROP
                val imageLoader = Coil.imageLoader(ivInterestingPlace.context)
                // Loading at the fixed row size keeps decoded bitmaps no larger than needed, and
                // the second crossfade call sets a 1000 ms fade.
                val request = ImageRequest.Builder(ivInterestingPlace.context)
                    .data(item.photoLink)
                    .target(ivInterestingPlace)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .size(width, height)
                    .crossfade(true)
                    .crossfade(1000)
                    .transformations(RoundedCornersTransformation(cornerRadius))
                    .build()
                imageLoader.enqueue(request)

                // Each word of the name goes on its own line
                tvInterestingPlaceName.text =
                    item.name.replace(" ", "\n")
            }
        }

        companion object {
            fun from(parent: ViewGroup): InterestingPlacesViewHolder {
                val binding =
                    ItemInterestingPlacesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                return InterestingPlacesViewHolder(binding)
            }
        }
    }

    /**
     * Both checks use full equality, so a change to any field makes it a different item. For
     * example, if a place's name changes, DiffUtil reports a removal and an insertion instead of
     * an in-place change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<InterestingPlaceUi>() {
        override fun areItemsTheSame(
            oldItem: InterestingPlaceUi,
            newItem: InterestingPlaceUi,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: InterestingPlaceUi,
            newItem: InterestingPlaceUi,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
