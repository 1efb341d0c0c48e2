/*
 * Binds paged ArticleUi items into card rows for a RecyclerView. The adapter creates holders
 * through ArticlesViewHolder.from. For each non-null item, onBindViewHolder hands the item and the
 * listener stored by setOnClickListener to bind, then runs a fade animation on the row.
 * DiffCallback compares articles by id for identity and by full equality for content, so a new
 * page only rebinds cards that changed. Each bind captures the listener held at that moment, so
 * the listener should be set before rows are bound.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.request.CachePolicy
import coil.transform.RoundedCornersTransformation

import javax.inject.Inject

import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemArticlesBinding
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.entities.articles.ArticleUi
import pro.gardevan.walkingsiberia.presentation.ui.ListItemOnClickListener
import pro.gardevan.walkingsiberia.utils.Utils

/**
 * Paged list of article cards. Tapping a card reports the article's id.
 */
class ArticlesAdapter @Inject constructor() :
    PagingDataAdapter<ArticleUi, ArticlesAdapter.ArticlesViewHolder>(DiffCallback) {

    /**
     * Stays null until setOnClickListener runs; taps on rows bound while it is null do nothing,
     * because the click lambda calls it through a safe call.
     */
    private var onClickListener: ListItemOnClickListener? = null

    class ArticlesViewHolder private constructor(private val viewBinding: ItemArticlesBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ArticleUi, onClickListener: ListItemOnClickListener?) {
            val context = itemView.context

            viewBinding.apply {
                // The lambda captures this item's id and the listener passed in, so a recycled
                // holder gets a new lambda on every bind rather than keeping the old article's id.
                cvArticle.setSafeOnClickListener { onClickListener?.onClick(item.id) }

                val cornerRadiusInPixels =
                    context.resources.getDimension(R.dimen.card_corner_radius)
                // The image is requested at the small article size and rounded with the card's own
                // corner radius, so the picture's corners line up with the card's corners.
                ivArticleImage.load(item.image) {
                    memoryCachePolicy(CachePolicy.ENABLED)
                    size(
                        context.resources.getDimensionPixelSize(R.dimen.article_image_small_width),
                        context.resources.getDimensionPixelSize(R.dimen.article_image_small_height)
                    )
                    crossfade(true)
                    transformations(RoundedCornersTransformation(cornerRadiusInPixels))
                }
                tvArticleTitle.text = item.title
                // The view count is passed twice: once to choose the plural form and once as the
                // format argument, so 1 and 5 can get different wordings around the same number.
                tvNumberOfViews.text = context.resources.getQuantityString(
                    R.plurals.number_of_views,
                    item.countViews,
                    item.countViews
                )
            }
        }

        companion object {
            fun from(parent: ViewGroup): ArticlesViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val viewBinding = ItemArticlesBinding.inflate(layoutInflater, parent, false)
                return ArticlesViewHolder(viewBinding)
            }
        }
    }

    fun setOnClickListener(onClickListener: ListItemOnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticlesViewHolder {
        return ArticlesViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ArticlesViewHolder, position: Int) {
        // A null item is a placeholder position; the row is left as it is and gets no listener or
        // animation.
        val item = getItem(position) ?: return
        holder.bind(item, onClickListener)
        Utils.setFadeAnimation(holder.itemView)
    }

    /**
     * The same id means the same article; only when the whole ArticleUi differs is its card bound
     * again.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ArticleUi>() {
        override fun areItemsTheSame(oldItem: ArticleUi, newItem: ArticleUi): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ArticleUi, newItem: ArticleUi): Boolean {
            return oldItem == newItem
        }
    }
}
