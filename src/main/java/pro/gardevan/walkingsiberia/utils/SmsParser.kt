package pro.gardevan.walkingsiberia.utils

object SmsParser {

    /**
     * Parses sms messages for the first OTP code of given code length
     */
    fun parseOneTimeCode(message: String, codeLength: Int): String? {
        // There are no digit boundaries, so codeLength 4 on "code 123456" returns "1234".
        return Regex("\\d{$codeLength}").find(message)?.value
    }
}
