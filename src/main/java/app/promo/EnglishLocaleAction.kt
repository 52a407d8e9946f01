/*
 * True for any English default locale, regardless of region, such as en-GB.
 */
package app.promo

import java.util.Locale

class EnglishLocaleAction : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return Locale.getDefault().language == Locale.ENGLISH.language
    }
}
