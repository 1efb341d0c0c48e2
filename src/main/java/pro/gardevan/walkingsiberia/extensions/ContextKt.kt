package pro.gardevan.walkingsiberia.extensions

import android.content.Context
import android.util.TypedValue

fun Context.convertDpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Gives pixels as a Float; takes whole dp, unlike convertDpToPx.
 */
fun Context.dpToPx(dp: Int) =
    dp * resources.displayMetrics.density
