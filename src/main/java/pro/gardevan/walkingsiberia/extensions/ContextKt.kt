package pro.gardevan.walkingsiberia.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

fun Context.convertDpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Gives pixels as a Float; takes whole dp, unlike convertDpToPx.
 */
fun Context.dpToPx(dp: Int) =
    dp * resources.displayMetrics.density

/**
 * Resolves a color attribute against the context's theme; a reference to a color resource is
 * read through that resource.
 */
@ColorInt
fun getThemeColor(context: Context, @AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attrRes, typedValue, true)
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(context, typedValue.resourceId)
    } else {
        typedValue.data
    }
}
