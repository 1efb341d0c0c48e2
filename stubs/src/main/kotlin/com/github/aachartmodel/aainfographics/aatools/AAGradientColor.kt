// Stand-in for AAChartCore's AAGradientColor: a top-to-bottom linear gradient as a chart colour option.
package com.github.aachartmodel.aainfographics.aatools

object AAGradientColor {
    @JvmStatic fun linearGradient(startColor: String, endColor: String): Map<String, Any> = mapOf(
        "linearGradient" to mapOf("x1" to 0, "y1" to 0, "x2" to 0, "y2" to 1),
        "stops" to listOf(listOf(0, startColor), listOf(1, endColor)),
    )
}
