/*
 * Sets item offsets for a RecyclerView, using inner spacing between items and outer spacing at the
 * list edges. In vertical mode each item gets inner spacing on its left, right and bottom, and the
 * first item also gets outer top spacing. In any other orientation each item gets inner top and
 * bottom spacing, the first item gets outer left spacing, and the last item gets outer right
 * spacing.
 */
package pro.gardevan.walkingsiberia.presentation.ui.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The outer spacings default to the inner ones, which gives uniform gaps.
 */
class SpacingItemDecorator(
    private val innerHorizontalSpacing: Int,
    private val innerVerticalSpacing: Int,
    private val outerHorizontalSpacing: Int = innerHorizontalSpacing,
    private val outerVerticalSpacing: Int = innerVerticalSpacing,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition: Int = parent.getChildLayoutPosition(view)
        // This is the last adapter position, not a count. With 5 items it is 4, so position 4 gets
        // outerHorizontalSpacing on its right.
        val itemCount: Int = state.itemCount - 1

        when (orientation) {
            RecyclerView.VERTICAL -> {
                outRect.apply {
                    right = innerHorizontalSpacing
                    left = innerHorizontalSpacing
                    bottom = innerVerticalSpacing
                }

                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = outerVerticalSpacing
                }

            }
            else -> {
                outRect.apply {
                    top = innerVerticalSpacing
                    bottom = innerVerticalSpacing
                }

                when {
                    itemPosition == 0 -> outRect.left = outerHorizontalSpacing
                }

                when {
                    parent.adapter != null && itemPosition == itemCount -> outRect.right =
                        outerHorizontalSpacing
                    else -> outRect.right = innerHorizontalSpacing
                }


            }
        }
    }
}
