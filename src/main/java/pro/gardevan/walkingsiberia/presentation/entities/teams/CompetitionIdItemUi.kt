/*
 * Wraps one integer id as Parcelable so it can be put into Android bundles.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompetitionIdItemUi(
    val id: Int
) : Parcelable
