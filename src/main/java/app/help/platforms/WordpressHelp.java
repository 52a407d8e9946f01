/*
 * Supplies the WordPress help entries through HelpArticleSource. helpGroups is built once at class
 * initialization. Each of its three LearnMoreArticle values gets its link list from
 * ArticleLinks.buildArticleLinks, which is given a support article id and the languages to cover.
 * getArticles returns that list unchanged.
 */
package app.help.platforms;

import java.util.List;

import app.support.ArticleLinks;
import app.support.LocalizedLink;
import kotlin.collections.CollectionsKt;
import app.profile3.AccountSettings;
import sitesettings.LearnMoreArticle;
import strings.R;

/**
 * Help articles for WordPress sites.
 */
public final class WordpressHelp implements HelpArticleSource {

    /**
     * This is initialized before helpGroups because static fields run in source order. The
     * implicit constructor does not read helpGroups, so the order has no effect.
     */
    public static final WordpressHelp instance = new WordpressHelp();

    @Override
    public final List<LearnMoreArticle> getArticles() {
        // Every call returns the same shared list, with no copy and no filtering by language.
        return helpGroups;
    }

    /**
     * Each article names a different support article id, kept as a string literal that must be
     * copied exactly. Language coverage differs per entry: getting started has all seven
     * languages, design lacks DE and ES, and plugin has only EN, RU and FR. A language added to
     * one list does not reach the others. The list order of the languages is the order in which
     * they are passed to buildArticleLinks.
     */
    public static final List<LearnMoreArticle> helpGroups = CollectionsKt.listOf(
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Wordpress_GettingStarted_wl,
                    AccountSettings.StorePlatform.WORDPRESS,
                    ArticleLinks.buildArticleLinks(
                            "207101259",
                            CollectionsKt.listOf(
                                    LocalizedLink.Language.EN,
                                    LocalizedLink.Language.RU,
                                    LocalizedLink.Language.FR,
                                    LocalizedLink.Language.IT,
                                    LocalizedLink.Language.DE,
                                    LocalizedLink.Language.ES,
                                    LocalizedLink.Language.NL
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Wordpress_Design_wl,
                    AccountSettings.StorePlatform.WORDPRESS,
                    ArticleLinks.buildArticleLinks(
                            "360000635709",
                            CollectionsKt.listOf(
                                    LocalizedLink.Language.EN,
                                    LocalizedLink.Language.RU,
                                    LocalizedLink.Language.FR,
                                    LocalizedLink.Language.IT,
                                    LocalizedLink.Language.NL
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Wordpress_Plugin_wl,
                    AccountSettings.StorePlatform.WORDPRESS,
                    ArticleLinks.buildArticleLinks(
                            "4404181292434",
                            CollectionsKt.listOf(
                                    LocalizedLink.Language.EN,
                                    LocalizedLink.Language.RU,
                                    LocalizedLink.Language.FR
                            )
                    ),
                    null
            )
    );
}
