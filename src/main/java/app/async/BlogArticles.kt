/*
 * Chooses the dashboard blog section's title and articles from support-chat and plan state.
 * Articles come from the blog source matching the app locale, falling back to the default source
 * when that source has none of the requested type. Article lists are reshuffled on every read of
 * the getters, so results vary between calls.
 */
package app.async

import app.blog.DefaultBlogSource
import app.blog.SecondaryBlogSource
import app.core2.PlanManager
import app.di10.AppResources
import app.di10.StringIds
import app.res.StringResources
import article.Article
import support.chat.client.SupportChatManager

object BlogArticles {
    val defaultSource = DefaultBlogSource
    val getArticles: List<BlogSource> = listOf(defaultSource, SecondaryBlogSource)

    val sectionTitle: String
        get() {
            return if (SupportChatManager.isSupportChatRecent && PlanManager.isTrialPlan()) {
                AppResources.context.getString(StringResources.dashboard_article_start_title)
            } else {
                // The condition reduces to "setup incomplete or trial plan", so the launch title
                // shows unless setup is mostly complete on a non-trial plan.
                if (!SupportChatManager.isSetupMostlyComplete || (SupportChatManager.isSetupMostlyComplete && PlanManager.isTrialPlan())) {
                    AppResources.context.getString(StringResources.dashboard_article_section_launch_title)
                } else {
                    AppResources.context.getString(StringResources.dashboard_article_boost_title)
                }
            }
        }

    val sectionArticles: List<Article>
        get() {
            return if (SupportChatManager.isSupportChatRecent && PlanManager.isTrialPlan())
                getArticlesOfType(Article.ArticleType.NEWBIE)
            else {
                if (!SupportChatManager.isSetupMostlyComplete) {
                    getArticlesOfType(Article.ArticleType.LAUNCH)
                } else {
                    // Setup mostly complete on a trial plan yields up to two paid articles plus
                    // one random free article, so at most three items. The free article comes from
                    // the current source, or else the default source.
                    if (SupportChatManager.isSetupMostlyComplete && PlanManager.isTrialPlan()) {
                        val paidArticles = getArticlesOfType(Article.ArticleType.PAID).take(2).toMutableList()
                        val freeArticle = pickRandomArticle(findCurrentSource(), Article.ArticleType.FREE) ?: pickRandomArticle(defaultSource, Article.ArticleType.FREE)
                        if (freeArticle != null) {
                            paidArticles.add(freeArticle)
                        }
                        paidArticles
                    } else {
                        getArticlesOfType(Article.ArticleType.PAID)
                    }
                }
            }
        }

    fun getArticlesOfType(type: Article.ArticleType): List<Article> {
        val articles = getShuffledArticles(findCurrentSource(), type)
        // ifEmpty falls back only when the current source has no articles of this type; if both
        // sources lack them the list is empty.
        return articles.ifEmpty { getShuffledArticles(defaultSource, type) }
    }

    fun findCurrentSource(): BlogSource {
        val currentLocale = AppResources.context.getString(StringIds.locale)
        // Compares the locale string resource with each source's localeCode; with no match, the
        // default source is used.
        return getArticles.find { it.getLocale().localeCode == currentLocale } ?: defaultSource
    }

    fun pickRandomArticle(source: BlogSource, type: Article.ArticleType): Article? {
        return source
            .getArticles()
            .filter { it.type == type }
            .randomOrNull()
    }

    fun getShuffledArticles(source: BlogSource, type: Article.ArticleType): List<Article> {
        return source
            .getArticles()
            .filter { it.type == type }
            .shuffled()
    }
}
