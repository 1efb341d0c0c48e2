/*
 * Shows one page per image URL. Each position binds one URL, and the holder asks Coil to load it
 * into its ImageView with rounded corners and a fade-in.
 */
package pro.gardevan.walkingsiberia.presentation.ui.routes.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemRouteImageBinding

/**
 * The list is fixed at construction and the adapter has no way to replace it, so a new URL list
 * needs a new adapter.
 */
class ImageViewPagerAdapter(private val imageUrlList: List<String>) :
    RecyclerView.Adapter<ImageViewPagerAdapter.ViewPagerViewHolder>() {

    override fun getItemCount(): Int {
        return imageUrlList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        return ViewPagerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.bind(imageUrlList[position])
    }

    class ViewPagerViewHolder(val viewBinding: ItemRouteImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(imageUrl: String) {
            // getDimension returns pixels as a Float, already scaled for screen density, which
            // RoundedCornersTransformation takes directly.
            val cornerRadius =
                itemView.context.resources.getDimension(R.dimen.route_image_large_corner_radius)
            with(viewBinding.ivRoute) {
                scaleType = ImageView.ScaleType.CENTER_CROP
                val imageLoader = Coil.imageLoader(context)
                // The second crossfade call sets the fade to 500 ms, and the request targets this
                // ImageView.
                val request = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .target(this)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true)
                    .crossfade(500)
                    .transformations(RoundedCornersTransformation(cornerRadius))
                    .build()
                // enqueue loads in the background and returns at once, so bind finishes before the
                // image appears.
                imageLoader.enqueue(request)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewPagerViewHolder {
                val itemBinding =
                    ItemRouteImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewPagerViewHolder(itemBinding)
            }
        }
    }
}
