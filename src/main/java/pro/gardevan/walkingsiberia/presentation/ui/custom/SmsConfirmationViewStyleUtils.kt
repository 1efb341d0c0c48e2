/*
 * Builds the styles for SmsConfirmationView: a cached default taken from theme colors and
 * dimension resources, and a per-view style read from XML attributes. getFromAttributes gets the
 * default first and reads each styleable attribute with the matching default field as its
 * fallback, so any attribute missing from the layout keeps the theme-based value. The returned
 * SmsConfirmationView.Style nests a SymbolView.Style describing each symbol cell.
 */
package pro.gardevan.walkingsiberia.presentation.ui.custom

import android.content.Context
import android.util.AttributeSet
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.extensions.getThemeColor

object SmsConfirmationViewStyleUtils {

    /**
     * Filled on the first getDefault call and kept for the object's lifetime, so the first
     * caller's context decides the colors and sizes every later caller gets, even one with a
     * different theme.
     */
    private var defaultStyle: SmsConfirmationView.Style? = null

    fun getDefault(context: Context): SmsConfirmationView.Style {
        if (defaultStyle == null) {
            val resources = context.resources
            val symbolViewStyle = SymbolView.Style(
                showCursor = true,
                width = resources.getDimensionPixelSize(R.dimen.symbol_view_width),
                height = resources.getDimensionPixelSize(R.dimen.symbol_view_height),
                backgroundColor = getThemeColor(context, R.attr.hostTextFieldColor),
                borderColor = getThemeColor(context, R.attr.colorPrimary),
                secondaryBorderColor = getThemeColor(context, R.attr.colorPrimary),
                borderWidth = resources.getDimensionPixelSize(R.dimen.symbol_view_stroke_width),
                borderCornerRadius = resources.getDimension(R.dimen.symbol_view_corner_radius),
                textColor = getThemeColor(context, R.attr.hostTextColor),
                textSize = resources.getDimensionPixelSize(R.dimen.symbol_view_text_size),
            )
            // The default code length is fixed at 4 symbols, and smsDetectionMode is not passed
            // here.
            defaultStyle = SmsConfirmationView.Style(
                codeLength = 4,
                symbolsSpacing = resources.getDimensionPixelSize(R.dimen.symbols_spacing),
                symbolViewStyle = symbolViewStyle
            )
        }

        // Never null at this point, because the branch above assigns it whenever it was null.
        return defaultStyle!!
    }

    fun getFromAttributes(attrs: AttributeSet, context: Context): SmsConfirmationView.Style {
        val default = getDefault(context)
        val defaultSymbolViewStyle = default.symbolViewStyle

        // With 0 for both the default style attribute and resource, values come only from attrs,
        // its style and the current theme.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.SmsConfirmationView, 0, 0)

        val showCursor = typedArray.getBoolean(
            R.styleable.SmsConfirmationView_scv_showCursor,
            defaultSymbolViewStyle.showCursor
        )
        val width = typedArray.getDimensionPixelSize(
            R.styleable.SmsConfirmationView_scv_symbolWidth,
            defaultSymbolViewStyle.width
        )
        val height = typedArray.getDimensionPixelSize(
            R.styleable.SmsConfirmationView_scv_symbolHeight,
            defaultSymbolViewStyle.height
        )
        val backgroundColor = typedArray.getColor(
            R.styleable.SmsConfirmationView_scv_symbolBackgroundColor,
            defaultSymbolViewStyle.backgroundColor,
        )
        val borderColor = typedArray.getColor(
            R.styleable.SmsConfirmationView_scv_symbolBorderColor,
            defaultSymbolViewStyle.borderColor,
        )
        // Falls back to the border color when not set
        val secondaryBorderColor = typedArray.getColor(
            R.styleable.SmsConfirmationView_scv_symbolBorderActiveColor,
            borderColor,
        )
        val borderWidth = typedArray.getDimensionPixelSize(
            R.styleable.SmsConfirmationView_scv_symbolBorderWidth,
            defaultSymbolViewStyle.borderWidth,
        )
        val textColor = typedArray.getColor(
            R.styleable.SmsConfirmationView_scv_symbolTextColor,
            defaultSymbolViewStyle.textColor,
        )
        val textSize = typedArray.getDimensionPixelSize(
            R.styleable.SmsConfirmationView_scv_symbolTextSize,
            defaultSymbolViewStyle.textSize,
        )
        // Read as a float dimension, unlike the sizes above, which are rounded to whole pixels.
        val borderCornerRadius = typedArray.getDimension(
            R.styleable.SmsConfirmationView_scv_symbolBorderCornerRadius,
            defaultSymbolViewStyle.borderCornerRadius,
        )
        // For example, scv_codeLength="6" gives six symbols, and leaving it out gives the default
        // of 4.
        val codeLength = typedArray.getInt(
            R.styleable.SmsConfirmationView_scv_codeLength,
            default.codeLength,
        )
        val symbolsSpacing = typedArray.getDimensionPixelSize(
            R.styleable.SmsConfirmationView_scv_symbolsSpacing,
            default.symbolsSpacing,
        )
        // The mode is stored as an enum ordinal, so the integer must be a valid index into
        // SmsDetectionMode.values(). AUTO's ordinal is used when the attribute is absent.
        val smsDetectionModeInt = typedArray.getInt(
            R.styleable.SmsConfirmationView_scv_smsDetectionMode,
            SmsConfirmationView.SmsDetectionMode.AUTO.ordinal
        )
        val smsDetectionMode =
            SmsConfirmationView.SmsDetectionMode.values()[smsDetectionModeInt]

        // Recycled only after every value has been read, so the TypedArray is not used past this
        // point.
        typedArray.recycle()
        // The SymbolView.Style arguments are positional, so they must follow the constructor's
        // parameter order, which matches the named arguments in getDefault.
        return SmsConfirmationView.Style(
            codeLength = codeLength,
            symbolsSpacing = symbolsSpacing,
            symbolViewStyle = SymbolView.Style(
                showCursor,
                width,
                height,
                backgroundColor,
                borderColor,
                secondaryBorderColor,
                borderWidth,
                borderCornerRadius,
                textColor,
                textSize
            ),
            smsDetectionMode = smsDetectionMode
        )
    }
}
