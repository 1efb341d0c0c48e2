package pro.gardevan.walkingsiberia.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pro.gardevan.walkingsiberia.data.mappers.toDomain
import pro.gardevan.walkingsiberia.data.models.auth.AuthConfirmResponse
import pro.gardevan.walkingsiberia.data.models.teams.TeamDataResponse
import pro.gardevan.walkingsiberia.presentation.entities.profile.UserCategory
import pro.gardevan.walkingsiberia.presentation.mappers.toUi

/** The response mapper's conversions that carry rules, from the server's JSON to what the screens read. */
class ResponseMapperTest {

    /**
     * A user object in which only the numeric type varies. The sign-in and profile tests pick that
     * type to exercise the category mapping.
     */
    private fun user(type: Int) = """{"deviceId":"d","email":"a@e","isDisabled":false,"isFillProfile":true,
        "phone":"+79130000001","type":$type,"typeLabel":"t","userId":3,"profile":{"aboutMe":"","birthDate":"01.02.1990",
        "age":35,"city":"Tomsk","firstName":"Anna","height":170.0,"instagram":"i","lastName":"P","odnoklassniki":"o",
        "telegram":"t","vkontakte":"v","weight":60.0,"avatar":"av"}}"""

    /**
     * Wraps the user in a sign-in reply carrying the token tok and parses it as
     * AuthConfirmResponse.
     */
    private fun auth(type: Int) =
        Gson().fromJson("""{"status":200,"success":true,"data":{"access_token":"tok","user":${user(type)}}}""", AuthConfirmResponse::class.java)

    @Test
    fun signInTakesTheTokenAndTheCategoryFromTheUser() {
        val auth = auth(20).toDomain()
        assertEquals("tok", auth.accessToken)
        assertEquals(3, auth.userId)
        // userCategory carries the raw type code 20 from the user object, not a mapped category.
        assertEquals(20, auth.userCategory)
        assertEquals(true, auth.isFillProfile)
    }

    @Test
    fun userCategoryCodesAndProfileFieldsReachTheScreen() {
        val ui = auth(50).data.user.toDomain().toUi()
        // Type code 50 maps to PERSON_WITH_DISABILITIES. An unlisted code such as 99 gives a null
        // category rather than an exception.
        assertEquals(UserCategory.PERSON_WITH_DISABILITIES, ui.category)
        assertEquals("01.02.1990", ui.dateOfBirth)
        assertEquals("i", ui.instagramLink)
        assertNull(auth(99).data.user.toDomain().toUi().category)
    }

    @Test
    fun teamStepsComeFromTheAverageOrZero() {
        // The shared prefix is left open, so each case appends its own statistics field and
        // closing brace.
        val team = """{"createAt":"c","id":1,"isJoined":true,"isClosed":false,"isDisabled":false,"name":"A","ownerId":1,"userCount":2,"""
        val withStats = Gson().fromJson(team + """"statistics":{"total":{"km":1.0,"number":10,"calories":1},"average":{"km":0.5,"number":5}}}""", TeamDataResponse::class.java)
        val without = Gson().fromJson(team + """"statistics":null}""", TeamDataResponse::class.java)
        // stepsCount takes average.number, which is 5, not total.number, which is 10. With
        // statistics null it falls back to 0.
        assertEquals(5, withStats.toDomain().stepsCount)
        assertEquals(0, without.toDomain().stepsCount)
        // competitionIDs is absent from the JSON, so it is still null after mapping.
        assertNull(without.toDomain().competitionIDs)
    }
}
