/*
 * Formats an int with spaces as thousands separators, and from 30000 up adds a K suffix with two
 * decimals.
 */
package pro.gardevan.walkingsiberia.extensions

import java.util.Locale

fun Int.roundedWithAbbreviations(): String? {
    val currentInt = (this.toDouble() / 1000)
    return when {
        currentInt / 1000000 >= 1 -> {
            String.format(Locale.ENGLISH, "%,.2f", currentInt / 1000)
                .replace(",", " ") + "M"
        }

        // For example, 1234567 gives "1 234.57K".
        currentInt >= 30 -> {
            String.format(Locale.ENGLISH, "%,.2f", currentInt)
                .replace(",", " ") + "K"
        }

        else -> {
            String.format(Locale.ENGLISH, "%,d", this)
                .replace(",", " ")
        }
    }
}
