/*
 * Spaces and separates RecyclerView rows by their adapter view type. getItemOffsets reserves room
 * around each row, and onDraw paints the divider drawable into the gap reserved under rows of view
 * type 1. Both passes skip the last adapter item for the divider, so the reserved gap and the
 * drawn divider stay in step.
 */
package pro.gardevan.walkingsiberia.presentation.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import pro.gardevan.walkingsiberia.R

class CustomItemDecoration(
    context: Context,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once; its intrinsic height sets both the gap reserved in getItemOffsets and the
     * height drawn in drawSeparator, so the two match.
     */
    private val lineDivider = ContextCompat.getDrawable(context, R.drawable.line_divider)!!

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, s: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have no adapter position and get no offsets.
        if (childAdapterPosition == RecyclerView.NO_POSITION) return

        // View type 0 gets spacing around it; view type 1 is separated by a divider, the last one gets bottom spacing
        when (adapter.getItemViewType(childAdapterPosition)) {
            1 -> {
                if (childAdapterPosition != adapter.itemCount - 1)
                    rect.set(0, 0, 0, lineDivider.intrinsicHeight)
                else
                    rect.bottom = verticalSpacing
            }
            0 -> {
                rect.right = horizontalSpacing
                rect.left = horizontalSpacing
                // Only the row at layout position 0 gets top spacing, so spacing between stacked
                // rows is not doubled: two consecutive rows share one bottom gap of
                // verticalSpacing.
                if (parent.getChildLayoutPosition(view) == 0) {
                    rect.top = verticalSpacing
                }
                rect.bottom = verticalSpacing
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        for (child in parent.children) {
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (childAdapterPosition == RecyclerView.NO_POSITION) continue

            when (adapter.getItemViewType(childAdapterPosition)) {
                1 -> {
                    if (childAdapterPosition != adapter.itemCount - 1) {
                        drawSeparator(lineDivider, child, parent, canvas )
                    }
                }
            }
        }
    }

    private fun drawSeparator(
        separator: Drawable,
        child: View,
        parent: RecyclerView,
        canvas: Canvas,
    ): Drawable {
        val left = horizontalSpacing
        // child.bottom excludes decoration offsets, so the divider fills exactly the gap reserved
        // below the child.
        val top = child.bottom
        val right = parent.width - horizontalSpacing
        val bottom = top + separator.intrinsicHeight
        separator.bounds = Rect(left, top, right, bottom)
        separator.draw(canvas)
        return separator
    }
}
