/*
 * Shows routes as RecyclerView cards with a photo, name, distance, like icon and like count.
 * onBindViewHolder passes each RouteUi and the current listener to RoutesViewHolder.bind. bind
 * fills the text views and starts a Coil request that loads the route's first photo into the card
 * without blocking. Clicking a card sends only the route id to ListItemOnClickListener.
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
import java.util.Locale
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemRoutesBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.routes.RouteUi
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

class RoutesAdapter @Inject constructor() :
    ListAdapter<RouteUi, RoutesAdapter.RoutesViewHolder>(DiffCallback) {

    /**
     * Null until setOnClickListener runs; bind captures its value at bind time, so cards bound
     * earlier ignore clicks until they are rebound.
     */
    private var onClickListener: ListItemOnClickListener? = null

    fun setOnClickListener(onClickListener: ListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutesViewHolder {
        return RoutesViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RoutesViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current, onClickListener)
        Utils.setFadeAnimation(holder.itemView)
    }

    class RoutesViewHolder private constructor(private val viewBinding: ItemRoutesBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: RouteUi, onClickListener: ListItemOnClickListener?) {
            val context = itemView.context
            viewBinding.itemRoutes.setSafeOnClickListener {
                onClickListener?.let {
                    it.onClick(item.id)
                }
            }

            // Sizes are read in pixels so Coil decodes the image at the card's small size rather
            // than the source size.
            val desiredWidth =
                context.resources.getDimensionPixelSize(R.dimen.route_image_small_width)
            val desiredHeight =
                context.resources.getDimensionPixelSize(R.dimen.route_image_small_height)
            val radius = context.resources.getDimension(R.dimen.card_corner_radius)

            viewBinding.ivRoute.apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // item.photos must hold at least one path, and only the first is loaded.
                val path = item.photos[0]

                // Coil.imageLoader returns the shared loader, so its memory cache is reused across
                // rows and rebinds.
                val imageLoader = Coil.imageLoader(this.context)
                val request = ImageRequest.Builder(this.context)
                    .data(path)
                    .target(this)
                    .apply {
                        memoryCachePolicy(CachePolicy.ENABLED)
                        size(desiredWidth, desiredHeight)
                        crossfade(true)
                        // The second call sets a 750 ms fade, replacing the default duration
                        // turned on by crossfade(true).
                        crossfade(750)
                        // Arguments are topLeft, topRight, bottomLeft, bottomRight, so only the
                        // left corners are rounded with the card radius.
                        transformations(
                            RoundedCornersTransformation(
                                radius,
                                0F,
                                radius,
                                0F
                            )
                        )
                    }
                    .build()

                imageLoader.enqueue(request)
            }

            viewBinding.tvRouteName.text = item.name
            // Locale.ENGLISH keeps '.' as the decimal separator on any device; for example, km
            // 3.14159 becomes "3.14".
            val distance = String.format(Locale.ENGLISH, "%.2f", item.km)
            viewBinding.tvDistance.text =
                context.getString(R.string.distance_with_title_and_km, distance)

            // isLike picks one of two small favorite drawables, each resolved against the current
            // theme.
            val icon = if (item.isLike) {
                context.resources.getDrawable(R.drawable.ic_favorite_small, context.theme)
            } else {
                context.resources.getDrawable(R.drawable.ic_unfavorite_small, context.theme)
            }
            viewBinding.ivLike.setImageDrawable(icon)

            viewBinding.tvNumberOfLikes.text = item.countLikes.toString()
        }

        companion object {
            fun from(parent: ViewGroup): RoutesViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemRoutesBinding.inflate(layoutInflater, parent, false)
                return RoutesViewHolder(binding)
            }
        }
    }

    /**
     * Both checks use whole-object equals, so any changed field, such as countLikes, makes
     * DiffUtil treat the route as a different item rather than an updated one.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<RouteUi>() {
        override fun areItemsTheSame(oldItem: RouteUi, newItem: RouteUi): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: RouteUi, newItem: RouteUi): Boolean {
            return oldItem == newItem
        }
    }

}
