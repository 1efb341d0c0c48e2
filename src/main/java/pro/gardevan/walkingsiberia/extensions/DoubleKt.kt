package pro.gardevan.walkingsiberia.extensions

import kotlin.math.roundToInt

fun Double.roundedWithAbbreviations(): String {
    val currentDouble = (this / 1000)
    val result =
        when {
            currentDouble / 1000000 >= 1 -> {
                val roundedNumber = (currentDouble / 1000000 * 10).roundToInt() / 10
                ("$roundedNumber" + "M")
            }
            currentDouble >= 1 -> {
                // Int division drops the tenth: 1550.0 gives 15.5, rounded to 16, then 16 / 10 =
                // 1, so "1K".
                val roundedNumber = (currentDouble * 10).roundToInt() / 10
                ("$roundedNumber" + "K")
            }
            else -> {
                toString()
            }
        }
    return result
}
