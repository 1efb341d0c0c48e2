// Stand-in for AAChartCore's AAStyle (text style of chart labels): kept as given, drawn by nobody.
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartFontWeightType

class AAStyle private constructor(val color: String, val fontSize: Float, val fontWeight: AAChartFontWeightType) {
    companion object {
        @JvmStatic fun style(color: String, fontSize: Float, weight: AAChartFontWeightType) = AAStyle(color, fontSize, weight)
    }
}
