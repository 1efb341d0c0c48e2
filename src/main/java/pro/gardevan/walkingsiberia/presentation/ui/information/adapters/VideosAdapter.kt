/*
 * Shows paged VideoUi items as cards, with PagingDataAdapter loading pages and diffing them by
 * equality. onCreateViewHolder inflates a card through VideosViewHolder.from, and onBindViewHolder
 * passes the item and the listener stored by setOnClickListener to bind, then fades the card in.
 * bind attaches the click to the card, loads the preview into a fixed size from dimension
 * resources, and fills duration, title and a pluralised view count. The click reports the video's
 * id to the listener.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.CachePolicy
import coil.transform.RoundedCornersTransformation

import javax.inject.Inject

import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemVideosBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.videos.VideoUi
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

class VideosAdapter @Inject constructor() :
    PagingDataAdapter<VideoUi, VideosAdapter.VideosViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnClickListener is called, and a card clicked while it is null does
     * nothing.
     */
    private var onClickListener: ListItemOnClickListener? = null

    class VideosViewHolder private constructor(private val viewBinding: ItemVideosBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: VideoUi, onClickListener: ListItemOnClickListener?) {
            val context = itemView.context

            viewBinding.apply {

                // The lambda captures this item's id and the listener passed to this bind, so a
                // later setOnClickListener reaches only cards bound afterwards.
                cvArticle.setSafeOnClickListener { onClickListener?.onClick(item.id) }

                val articleWidth =
                    context.resources.getDimensionPixelSize(R.dimen.article_image_small_width)
                val articleHeight =
                    context.resources.getDimensionPixelSize(R.dimen.article_image_small_height)
                // Kept as a float because Coil's corner transformation takes float pixel radii.
                val cornerRadiusInPixels =
                    context.resources.getDimension(R.dimen.card_corner_radius)


                // Preview with rounded left corners only
                ivVideoPreview.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    load(item.preview) {
                        memoryCachePolicy(CachePolicy.ENABLED)
                        size(articleWidth, articleHeight)
                        // The second call sets the fade to 750 ms and supersedes the default
                        // duration the first one enabled.
                        crossfade(true)
                        crossfade(750)
                        transformations(
                            RoundedCornersTransformation(
                                cornerRadiusInPixels,
                                0f,
                                cornerRadiusInPixels,
                                0f
                            )
                        )

                    }
                }
                tvDuration.text = item.duration
                tvArticleTitle.text = item.title
                // countViews is passed twice, first to choose the plural form and then as the
                // number formatted into it, so 1 and 5 can take different wordings.
                tvNumberOfViews.text = context.resources.getQuantityString(
                    R.plurals.number_of_views,
                    item.countViews,
                    item.countViews
                )
            }
        }

        companion object {
            fun from(parent: ViewGroup): VideosViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the item view itself.
                val viewBinding = ItemVideosBinding.inflate(layoutInflater, parent, false)
                return VideosViewHolder(viewBinding)
            }
        }
    }

    fun setOnClickListener(onClickListener: ListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideosViewHolder {
        return VideosViewHolder.from(parent)

    }

    override fun onBindViewHolder(holder: VideosViewHolder, position: Int) {
        // The cast turns getItem's nullable result into a VideoUi before it is bound.
        val item = getItem(position) as VideoUi
        holder.bind(item, onClickListener)
        Utils.setFadeAnimation(holder.itemView)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<VideoUi>() {
        /**
         * Identity uses full equality too, so a video whose fields change counts as removed and
         * inserted rather than updated.
         */
        override fun areItemsTheSame(oldItem: VideoUi, newItem: VideoUi): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: VideoUi, newItem: VideoUi): Boolean {
            return oldItem == newItem
        }
    }
}
