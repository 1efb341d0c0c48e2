/*
 * Shortens a double to a string with a K or M suffix and one decimal place, or returns its plain
 * toString below 1000.
 */
package pro.gardevan.walkingsiberia.extensions

import kotlin.math.roundToInt

fun Double.roundedWithAbbreviations(): String {
    val currentDouble = (this / 1000)
    val result =
        when {
            currentDouble / 1000000 >= 1 -> {
                val roundedNumber = (currentDouble / 1000 * 10).roundToInt() / 10.0
                ("$roundedNumber" + "M")
            }
            currentDouble >= 1 -> {
                // Keeps one decimal: 1550.0 gives 15.5, rounded to 16, then 16 / 10.0 =
                // 1.6, so "1.6K".
                val roundedNumber = (currentDouble * 10).roundToInt() / 10.0
                ("$roundedNumber" + "K")
            }
            else -> {
                // Values under 1000, including every negative, print as Double.toString, for
                // example 999.0.
                toString()
            }
        }
    return result
}
