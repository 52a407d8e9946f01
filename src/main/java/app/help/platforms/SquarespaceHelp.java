/*
 * Builds a single Squarespace help entry at class load, generating its links in a static block
 * instead of writing them out. The block loops over six languages and builds each URL from a fixed
 * prefix, the locale code from ArticleLinks.getLocaleCode and the article path. It then wraps the
 * links in one LearnMoreArticle that getArticles returns.
 */
package app.help.platforms;

import java.util.ArrayList;
import java.util.List;

import app.support.ArticleLinks;
import app.support.LocalizedLink;
import kotlin.collections.CollectionsKt;
import app.profile3.AccountSettings;
import sitesettings.LearnMoreArticle;
import strings.R;
import text.StringFormatter;

public final class SquarespaceHelp implements HelpArticleSource {

    public static final SquarespaceHelp instance = new SquarespaceHelp();

    @Override
    public final List<LearnMoreArticle> getArticles() {
        return helpGroups;
    }

    /**
     * This is final with no initializer, so the static block must assign it exactly once, and the
     * compiler rejects any path that leaves it unset.
     */
    public static final List<LearnMoreArticle> helpGroups;

    static {
        // NL is not listed, so no NL link is produced. The order here becomes the order of the
        // links.
        List<LocalizedLink.Language> languages = CollectionsKt.listOf(
                LocalizedLink.Language.EN,
                LocalizedLink.Language.RU,
                LocalizedLink.Language.FR,
                LocalizedLink.Language.IT,
                LocalizedLink.Language.DE,
                LocalizedLink.Language.ES
        );
        // The list is sized to the language count, so the six adds need no regrowth.
        ArrayList<LocalizedLink> links = new ArrayList<>(languages.size());
        // One link to the same article for each language
        for (LocalizedLink.Language language : languages) {
            // No fragment is added, so every link opens the whole of article 207099989. Only the
            // locale segment from ArticleLinks.getLocaleCode changes between links.
            String url = StringFormatter.concat(
                    "https://support.storekit.example/hc/",
                    ArticleLinks.getLocaleCode(language),
                    "/articles/207099989"
            );
            links.add(new LocalizedLink(url, language));
        }
        helpGroups = CollectionsKt.listOf(
                new LearnMoreArticle(
                        R.string.Settings_Websites_Help_Squarespace_GettingStarted_wl,
                        AccountSettings.StorePlatform.SQUARESPACE,
                        links,
                        null
                )
        );
    }
}
