/*
 * Shows a list of achievements, each row displaying the achievement's icon and name. A submitted
 * list is diffed through DiffCallback, and each row gets a holder inflated by
 * AchievementsViewHolder.from. onBindViewHolder fills the row from the AchievementUi at that
 * position, then hands the row view to Utils.setFadeAnimation.
 */
package pro.gardevan.walkingsiberia.presentation.ui.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.request.CachePolicy
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.ItemAchievementsBinding
import pro.gardevan.walkingsiberia.presentation.entities.achievement.AchievementUi
import pro.gardevan.walkingsiberia.utils.Utils

class AchievementsAdapter @Inject constructor() :
    ListAdapter<AchievementUi, AchievementsAdapter.AchievementsViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementsViewHolder {
        return AchievementsViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: AchievementsViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Runs on every bind, including when a recycled holder is reused for another position, not
        // only when the row is first created.
        Utils.setFadeAnimation(holder.itemView)
    }

    class AchievementsViewHolder private constructor(
        private val viewBinding: ItemAchievementsBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The image size comes from dimension resources converted to pixels, so the request
         * decodes the icon at the row's target size rather than at the source size.
         */
        fun bind(item: AchievementUi) = with(viewBinding) {
            val width = itemView.context.resources.getDimensionPixelSize(R.dimen.achievement_image_width)
            val height = itemView.context.resources.getDimensionPixelSize(R.dimen.achievement_image_height)
            ivAchievement.scaleType = ImageView.ScaleType.CENTER_CROP
            ivAchievement.load(item.icon) {
                memoryCachePolicy(CachePolicy.ENABLED)
                size(width, height)
                crossfade(true)
                // The Int overload both enables crossfade and sets its duration to 750
                // milliseconds, replacing the default duration enabled by the line above.
                crossfade(750)
            }
            tvAchievementName.text = item.name
        }

        companion object {
            fun from(parent: ViewGroup): AchievementsViewHolder {
                val binding = ItemAchievementsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return AchievementsViewHolder(binding)
            }
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<AchievementUi>() {
        override fun areItemsTheSame(oldItem: AchievementUi, newItem: AchievementUi): Boolean {
            // Identity is judged by full equality, so when any compared field of an achievement
            // changes, DiffUtil treats it as a removed item plus an inserted one rather than an
            // updated one.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AchievementUi, newItem: AchievementUi): Boolean {
            return oldItem == newItem
        }
    }
}
