/*
 * Draws a single cell from its Style: a filled and outlined rounded box, and then either the
 * stored symbol or the cursor bar. The measured size is always the Style's width and height,
 * whatever the parent asks for. SmsConfirmationView sets symbol and isActiveSymbol. Each of those
 * setters invalidates the view, and isActiveSymbol also starts or stops the blink runnable, which
 * the view removes again on detach.
 */
package pro.gardevan.walkingsiberia.presentation.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt

/**
 * One cell of SmsConfirmationView: a rounded box with the entered symbol, or a blinking cursor
 * while it is the cell to type into.
 */
@SuppressLint("ViewConstructor")
class SymbolView(context: Context, private val symbolStyle: Style) : View(context) {

    data class Style(
        val showCursor: Boolean,
        val width: Int,
        val height: Int,
        @ColorInt val backgroundColor: Int,
        @ColorInt val borderColor: Int,
        @ColorInt val secondaryBorderColor: Int,
        val borderWidth: Int,
        val borderCornerRadius: Float,
        @ColorInt val textColor: Int,
        val textSize: Int,
    )

    var symbol: Char? = null
        set(value) {
            field = value
            invalidate()
        }

    /** The cell that the next symbol goes to: drawn with the secondary border and the cursor. */
    var isActiveSymbol: Boolean = false
        set(value) {
            field = value
            // A newly active cell shows its cursor at once, and the blink then flips it every 500
            // ms.
            cursorVisible = value
            // Removing the callback first means a cell made active twice never runs two blink
            // loops at once.
            removeCallbacks(blink)
            if (value && symbolStyle.showCursor) postDelayed(blink, CURSOR_BLINK_MS)
            invalidate()
        }

    private var cursorVisible = false

    /**
     * Reposts itself, so it keeps running until removeCallbacks is called in the setter or on
     * detach.
     */
    private val blink = object : Runnable {
        override fun run() {
            cursorVisible = !cursorVisible
            invalidate()
            postDelayed(this, CURSOR_BLINK_MS)
        }
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.FILL
        color = symbolStyle.backgroundColor
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        strokeWidth = symbolStyle.borderWidth.toFloat()
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = symbolStyle.textColor
        textSize = symbolStyle.textSize.toFloat()
        textAlign = Paint.Align.CENTER
    }
    private val box = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the measure specs, so the cell always takes the fixed size from its style.
        setMeasuredDimension(symbolStyle.width, symbolStyle.height)
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the whole border inside the view. For example, a
        // border 4 wide gives a box from 2 to width - 2.
        val inset = symbolStyle.borderWidth / 2f
        box.set(inset, inset, width - inset, height - inset)
        canvas.drawRoundRect(box, symbolStyle.borderCornerRadius, symbolStyle.borderCornerRadius, backgroundPaint)
        borderPaint.color = if (isActiveSymbol) symbolStyle.secondaryBorderColor else symbolStyle.borderColor
        canvas.drawRoundRect(box, symbolStyle.borderCornerRadius, symbolStyle.borderCornerRadius, borderPaint)

        val centerX = width / 2f
        // Ascent is negative, so subtracting half of descent + ascent moves the baseline below the
        // middle, which centres the glyph vertically.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        val current = symbol
        // A symbol takes precedence over the cursor. The bar is drawn only on an empty, active
        // cell, during the visible half of each blink.
        if (current != null) {
            canvas.drawText(current.toString(), centerX, baseline, textPaint)
        } else if (isActiveSymbol && symbolStyle.showCursor && cursorVisible) {
            canvas.drawText("|", centerX, baseline, textPaint)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the self-reposting blink once the view leaves the window.
        removeCallbacks(blink)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val CURSOR_BLINK_MS = 500L
    }
}
