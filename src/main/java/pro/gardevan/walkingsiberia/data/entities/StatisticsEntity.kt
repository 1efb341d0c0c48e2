/*
 * Gathers day, week, month, year and total figures into one row, each embedded under its own
 * column prefix.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.Embedded
import androidx.room.Entity

/**
 * The prefixes keep same-named columns apart, e.g. day_km from TodayEntity and total_km from
 * TotalEntity.
 */
@Entity
data class StatisticsEntity(
    @Embedded(prefix = "day_") val today: TodayEntity,
    @Embedded(prefix = "week_") val week: WeekEntity,
    @Embedded(prefix = "month_") val month: MonthEntity,
    @Embedded(prefix = "year_") val year: YearEntity,
    @Embedded(prefix = "total_") val total: TotalEntity
)
