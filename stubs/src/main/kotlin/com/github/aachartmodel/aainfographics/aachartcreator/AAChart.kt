// Stand-in for AAChartCore (com.github.AAChartModel:AAChartCore-Kotlin): AAChartView, AAChartModel,
// AASeriesElement, AAChartType, AAChartFontWeightType. The view draws nothing; it keeps the model it is
// given, so what would be drawn (series, categories) can be read from chartModel.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle

class AAChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    var chartModel: AAChartModel? = null
        private set

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        this.chartModel = chartModel
        invalidate()
    }
}

/**
 * Only Column is defined in this stub, while the library's AAChartType also has other chart kinds
 * such as Line, Bar and Pie.
 */
enum class AAChartType { Column }

enum class AAChartFontWeightType { Regular }

class AAChartModel {
    var chartType: AAChartType? = null; private set
    var backgroundColor: Any? = null; private set
    var dataLabelsEnabled: Boolean? = null; private set
    var dataLabelsStyle: AAStyle? = null; private set
    var gradientColorEnable: Boolean? = null; private set
    var legendEnabled: Boolean? = null; private set
    var yAxisTitle: String? = null; private set
    var categories: Array<String>? = null; private set
    var series: Array<out Any?>? = null; private set

    fun chartType(prop: AAChartType) = apply { chartType = prop }
    fun backgroundColor(prop: Any) = apply { backgroundColor = prop }
    fun dataLabelsEnabled(prop: Boolean) = apply { dataLabelsEnabled = prop }
    fun dataLabelsStyle(prop: AAStyle) = apply { dataLabelsStyle = prop }
    fun gradientColorEnable(prop: Boolean) = apply { gradientColorEnable = prop }
    fun legendEnabled(prop: Boolean) = apply { legendEnabled = prop }
    fun yAxisTitle(prop: String) = apply { yAxisTitle = prop }
    fun categories(prop: Array<String>) = apply { categories = prop }
    fun series(prop: Array<out Any?>) = apply { series = prop }
}

class AASeriesElement {
    var name: String? = null; private set
    var color: Any? = null; private set
    var data: Array<out Any?>? = null; private set

    fun name(prop: String) = apply { name = prop }
    fun color(prop: Any) = apply { color = prop }
    fun data(prop: Array<out Any?>) = apply { data = prop }
}
