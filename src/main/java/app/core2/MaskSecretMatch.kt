package app.core2

import kotlin.text.MatchResult

/**
 * Masks the shortest group of the match, without its two first and two last characters
 */
internal class MaskSecretMatch(
    val util: TokenRedactor
) : (MatchResult) -> String {
    override fun invoke(match: MatchResult): String {
        val fullValue = match.value
        // groupValues[0] is the whole match, so a shorter group wins; "abcdefgh" becomes
        // "ab***gh".
        val secret = match.groupValues
            .minByOrNull { it.length }
            .orEmpty()
            .drop(2)
            .dropLast(2)
        // Four or fewer characters leave nothing to mask.
        return if (secret.isNotBlank()) {
            fullValue.replace(secret, "***")
        } else {
            fullValue
        }
    }
}
