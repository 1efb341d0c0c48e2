package pro.gardevan.walkingsiberia.presentation.entities.competitions

/**
 * teamName and userTeamPlace default to null, so callers may omit them when constructing this
 * class.
 */
data class CompetitionUi(
    /**
     * @property teamName Название команды, в которой состоит пользователь
     */
    val description: String,
    val fromDate: String,
    /**
     * @property id Уникальный идентификатор соревнования
     */
    val id: Int,
    val isClosed: Boolean,
    val isJoined: Boolean,
    val name: String,
    val partners: List<PartnerUi>,
    val toDate: String,
    val teamsNumber: Int,
    val teamName: String? = null,
    val userTeamPlace: Int? = null
)
