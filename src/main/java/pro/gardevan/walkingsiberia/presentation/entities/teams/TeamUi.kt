/*
 * Parcelable team record that also subclasses TeamsViewType; Parcelize generates parceling for
 * every constructor property, including the nested id list.
 */
package pro.gardevan.walkingsiberia.presentation.entities.teams

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamUi(
    val avatar: String?,
    val createAt: String,
    val id: Int,
    val competitionIDs: List<CompetitionIdItemUi>? = null,
    val isJoined: Boolean,
    val isClosed: Boolean,
    val isDisabled: Boolean,
    val name: String,
    val ownerId: Int,
    val place: Int? = null,
    val userCount: Int,
    val stepsCount: Int
) : TeamsViewType(), Parcelable
