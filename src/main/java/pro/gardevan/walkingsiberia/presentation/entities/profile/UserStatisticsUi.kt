/*
 * Wraps total statistics; @Parcelize generates the Parcelable code, so TotalStatisticsUi must be
 * parcelable too.
 */
package pro.gardevan.walkingsiberia.presentation.entities.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pro.gardevan.walkingsiberia.presentation.entities.statistics.TotalStatisticsUi

@Parcelize
data class UserStatisticsUi(
    val total: TotalStatisticsUi,
) : Parcelable
