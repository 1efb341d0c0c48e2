/*
 * Maps one competition to a Room row with text dates, a team count, join and closed flags, and
 * optional team details.
 */
package pro.gardevan.walkingsiberia.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * team_name and user_team_place may be null and default to null when omitted; Room stores the two
 * flags as integer columns.
 */
@Entity(tableName = "competition_table")
data class CompetitionEntity (
    @PrimaryKey val id: Int,
    val name: String,
    @ColumnInfo(name = "from_date") val fromDate: String,
    @ColumnInfo(name = "to_date") val toDate: String,
    @ColumnInfo(name = "teams_number") val teamsNumber: Int,
    @ColumnInfo(name = "is_joined") val isJoined: Boolean,
    @ColumnInfo(name = "is_closed") val isClosed: Boolean,
    @ColumnInfo(name = "team_name") val teamName: String? = null,
    @ColumnInfo(name = "user_team_place") val userTeamPlace: Int? = null
)
