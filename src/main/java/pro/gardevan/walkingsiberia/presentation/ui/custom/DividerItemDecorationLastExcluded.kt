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

/**
 * Every item reserves the divider band, including the last, even when its line is not drawn.
 */
class DividerItemDecorationLastExcluded(
    context: Context,
    private val horizontalSpacing: Int,
    private val excludeLatest: Boolean = true,
): RecyclerView.ItemDecoration() {

    private val lineDivider = ContextCompat.getDrawable(context, R.drawable.line_divider)!!

    override fun getItemOffsets(rect: Rect, v: View, parent: RecyclerView, s: RecyclerView.State) {
        super.getItemOffsets(rect, v, parent, s)
        // Replaces whatever the superclass set, leaving only a bottom offset equal to the divider
        // height.
        rect.set(0, 0, 0, lineDivider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        for (child in parent.children) {
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (childAdapterPosition == RecyclerView.NO_POSITION) return
            // With excludeLatest false, the last item also gets a line.
            if (childAdapterPosition == adapter.itemCount - 1 && excludeLatest) return
            drawSeparator(lineDivider, child, parent, canvas )
        }
    }
    private fun drawSeparator(
        separator: Drawable,
        child: View,
        parent: RecyclerView,
        canvas: Canvas,
    ): Drawable {
        val left = horizontalSpacing
        // Starts at the child's bottom, inside the band reserved by getItemOffsets.
        val top = child.bottom
        val right = parent.width - horizontalSpacing
        val bottom = top + separator.intrinsicHeight
        separator.bounds = Rect(left, top, right, bottom)
        separator.draw(canvas)
        return separator
    }
}
