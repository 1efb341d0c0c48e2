package pro.gardevan.walkingsiberia.presentation.entities.competitions

/**
 * @property competitionId Уникальный идентификатор соревнования
 */

data class CompetitionTeamUi(
    val competitionId: Int,
    val teamId: Int
)
