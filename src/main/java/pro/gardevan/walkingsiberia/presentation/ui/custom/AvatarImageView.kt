package pro.gardevan.walkingsiberia.presentation.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import pro.gardevan.walkingsiberia.R

/**
 * A round avatar: shows its image when it has one, otherwise the initials (or any short text,
 * such as a member count) on a filled circle. aiv_borderColor and aiv_borderWidth draw a ring
 * around either; aiv_initials gives the starting text.
 */
class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var initials: String = ""

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.active_blue)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white)
        textAlign = Paint.Align.CENTER
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageView, defStyleAttr, 0)
        try {
            borderPaint.color = typedArray.getColor(R.styleable.AvatarImageView_aiv_borderColor, Color.TRANSPARENT)
            borderPaint.strokeWidth =
                typedArray.getDimensionPixelSize(R.styleable.AvatarImageView_aiv_borderWidth, 0).toFloat()
            initials = typedArray.getString(R.styleable.AvatarImageView_aiv_initials) ?: ""
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Drops the current image, so the given text is what the view shows until an image is set.
     */
    fun setInitials(initials: String) {
        this.initials = initials
        setImageDrawable(null)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        val radius = minOf(width, height) / 2f
        if (drawable == null && initials.isNotEmpty()) {
            canvas.drawCircle(centerX, centerY, radius, circlePaint)
            textPaint.textSize = radius * TEXT_SIZE_TO_RADIUS
            // Centres the text vertically around the middle of its ascent and descent.
            val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(initials, centerX, baseline, textPaint)
        } else {
            super.onDraw(canvas)
        }
        if (borderPaint.strokeWidth > 0) {
            canvas.drawCircle(centerX, centerY, radius - borderPaint.strokeWidth / 2, borderPaint)
        }
    }

    private companion object {
        const val TEXT_SIZE_TO_RADIUS = 0.8f
    }
}
