package app.help.platforms;

import java.util.List;

import app.support.ArticleLinks;
import app.support.LocalizedLink;
import kotlin.collections.CollectionsKt;
import app.profile3.AccountSettings;
import sitesettings.LearnMoreArticle;
import strings.R;

/**
 * Help articles for Wix sites.
 */
public final class WixHelp implements HelpArticleSource {

    public static final WixHelp instance = new WixHelp();

    @Override
    public final List<LearnMoreArticle> getArticles() {
        return helpGroups;
    }

    /**
     * Each article passes its own article id and language list to ArticleLinks.buildArticleLinks.
     * The lists differ: getting started has all seven languages, design only EN, RU, FR and NL,
     * and pricing has no DE or ES. A language present for one article can be absent for another.
     * The ids are kept as string literals and must be copied exactly. No article has a
     * subtitle.
     */
    public static final List<LearnMoreArticle> helpGroups = CollectionsKt.listOf(
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Wix_GettingStarted_wl,
                    AccountSettings.StorePlatform.WIX,
                    ArticleLinks.buildArticleLinks(
                            "115005874885",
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
                    R.string.Settings_Websites_Help_Wix_Design,
                    AccountSettings.StorePlatform.WIX,
                    ArticleLinks.buildArticleLinks(
                            "115005754425",
                            CollectionsKt.listOf(
                                    LocalizedLink.Language.EN,
                                    LocalizedLink.Language.RU,
                                    LocalizedLink.Language.FR,
                                    LocalizedLink.Language.NL
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Wix_Pricing,
                    AccountSettings.StorePlatform.WIX,
                    ArticleLinks.buildArticleLinks(
                            "207808335",
                            CollectionsKt.listOf(
                                    LocalizedLink.Language.EN,
                                    LocalizedLink.Language.RU,
                                    LocalizedLink.Language.FR,
                                    LocalizedLink.Language.IT,
                                    LocalizedLink.Language.NL
                            )
                    ),
                    null
            )
    );
}
