/*
 * Gathers the help articles of every supported platform into one list and filters them by platform
 * and by link language. It also reduces a device locale to the article language used for that
 * filtering, which is either RU or EN.
 */
package app.content

import app.help.platforms.DomainHelpArticles
import app.help.platforms.IsHelpArticles
import app.help.platforms.JoomlaHelpArticles
import app.help.platforms.OtherPlatformsHelp
import app.help.platforms.RapidWeaverHelp
import app.help.platforms.SquarespaceHelp
import app.help.platforms.TildaHelp
import app.help.platforms.WeeblyHelp
import app.help.platforms.WixHelp
import app.help.platforms.WordpressHelp
import app.support.LocalizedLink.Language
import app.profile3.AccountSettings
import java.util.Locale
import sitesettings.LearnMoreArticle

object ContentRepository {
    /**
     * The list is built once, on first access, in the order of the addAll calls. Later calls reuse
     * the same list.
     */
    internal val items by lazy {
        buildList {
            addAll(IsHelpArticles.INSTANCE.articles)
            addAll(WordpressHelp.instance.articles)
            addAll(WixHelp.instance.articles)
            addAll(WeeblyHelp.instance.articles)
            addAll(SquarespaceHelp.instance.articles)
            addAll(TildaHelp.instance.articles)
            addAll(JoomlaHelpArticles.INSTANCE.articles)
            addAll(RapidWeaverHelp.instance.articles)
            addAll(OtherPlatformsHelp.instance.articles)
            addAll(DomainHelpArticles.INSTANCE.articles)
        }
    }

    /**
     * Matches on platform equality and returns a fresh ArrayList on each call. If no article
     * matches, the list is empty.
     */
    fun itemsOfType(type: AccountSettings.StorePlatform) =
        items.filterTo(ArrayList<LearnMoreArticle>()) {
            it.platform == type
        }

    /**
     * Keeps only articles with at least one link in the given language, preserving input order.
     * Articles with no links are dropped.
     */
    fun of(tag: List<LearnMoreArticle>, language: Language): List<LearnMoreArticle> {
        return tag.mapNotNullTo(ArrayList<LearnMoreArticle>()) {
            if (it.links.isEmpty()) {
                return@mapNotNullTo null
            }
            val ruArticles = it.links.filter { link ->
                link.locale == language
            }
            if (ruArticles.isEmpty().not()) {
                return@mapNotNullTo it
            }
            return@mapNotNullTo null
        }
    }

    /**
     * Matches on the ISO language code only. RU stays RU, and every other match or no match gives
     * EN. For example, a locale with code "ru" gives RU, and one with code "fr" gives EN.
     */
    fun language(context: Locale): Language {
        val matched = Language.values().firstOrNull { it.languageCode == context.language } ?: Language.EN
        return when (matched) {
            Language.RU -> Language.RU
            else -> Language.EN
        }
    }
}
