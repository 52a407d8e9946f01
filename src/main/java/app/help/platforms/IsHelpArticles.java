/*
 * Builds three help articles for the INSTANTSITE store platform when the class loads, and serves
 * them through HelpArticleSource. Each article gets one localized link per language, taken from
 * its own seven-entry language list. Two articles take the locale path from
 * ArticleLinks.getLocaleCode, while the design article builds its path itself. All links are
 * assembled in separate loops before ARTICLES is created. The resulting list is fixed and shared
 * by every getArticles caller.
 */
package app.help.platforms;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.ionos.ecommerce.R;

import app.core2.TextUtils2;
import app.profile3.AccountSettings;
import app.support.ArticleLinks;
import app.support.LocalizedLink;

import sitesettings.LearnMoreArticle;

import org.jetbrains.annotations.NotNull;

public final class IsHelpArticles implements HelpArticleSource {
    @NotNull
    public static final IsHelpArticles INSTANCE = new IsHelpArticles();
    public static final List<LearnMoreArticle> ARTICLES;

    static {
        List<LocalizedLink.Language> gettingStartedLanguages = CollectionsKt.listOf(new LocalizedLink.Language[]{
                LocalizedLink.Language.EN,
                LocalizedLink.Language.RU,
                LocalizedLink.Language.FR,
                LocalizedLink.Language.IT,
                LocalizedLink.Language.DE,
                LocalizedLink.Language.ES,
                LocalizedLink.Language.NL
        });
        // Presized to the seven languages, so adding in the loop never grows the list.
        ArrayList<LocalizedLink> gettingStartedLinks = new ArrayList<>(gettingStartedLanguages.size());
        for (LocalizedLink.Language language : gettingStartedLanguages) {
            // The locale segment comes from ArticleLinks.getLocaleCode. The article id after it is
            // the same for every language.
            String url = "https://support.vendor.example/hc/" + ArticleLinks.getLocaleCode(language) + "/articles/360020914939";
            gettingStartedLinks.add(new LocalizedLink(url, language));
        }
        LearnMoreArticle gettingStarted = new LearnMoreArticle(
                R.string.Settings_Websites_Help_IS_GettingStarted,
                AccountSettings.StorePlatform.INSTANTSITE,
                gettingStartedLinks,
                null
        );

        // Same seven languages as the other lists, but a separate list, so one article's languages
        // can change without touching the others.
        List<LocalizedLink.Language> designLanguages = CollectionsKt.listOf(new LocalizedLink.Language[]{
                LocalizedLink.Language.EN,
                LocalizedLink.Language.RU,
                LocalizedLink.Language.FR,
                LocalizedLink.Language.IT,
                LocalizedLink.Language.DE,
                LocalizedLink.Language.ES,
                LocalizedLink.Language.NL
        });
        ArrayList<LocalizedLink> designLinks = new ArrayList<>(designLanguages.size());
        for (LocalizedLink.Language language : designLanguages) {
            // The design section uses the "en-us" locale for English and the formatted language code otherwise
            String localePath = switch (language) {
                case EN -> "en-us";
                // Non-English paths use the language code passed through
                // TextUtils2.toLowerCaseLocale rather than ArticleLinks.getLocaleCode. A change to
                // that mapping therefore does not reach the design links.
                default -> TextUtils2.toLowerCaseLocale(language.getLanguageCode());
            };
            // Points at a section rather than an article. The section id is the same in every
            // language.
            String url = "https://support.vendor.example/hc/" + localePath + "/sections/12114002856604";
            designLinks.add(new LocalizedLink(url, language));
        }
        LearnMoreArticle design = new LearnMoreArticle(
                R.string.Settings_Websites_Help_IS_Design,
                AccountSettings.StorePlatform.INSTANTSITE,
                designLinks,
                null
        );

        List<LocalizedLink.Language> seoLanguages = CollectionsKt.listOf(new LocalizedLink.Language[]{
                LocalizedLink.Language.EN,
                LocalizedLink.Language.RU,
                LocalizedLink.Language.FR,
                LocalizedLink.Language.IT,
                LocalizedLink.Language.DE,
                LocalizedLink.Language.ES,
                LocalizedLink.Language.NL
        });
        ArrayList<LocalizedLink> seoLinks = new ArrayList<>(seoLanguages.size());
        for (LocalizedLink.Language language : seoLanguages) {
            // Same getLocaleCode pattern as the getting-started links, with its own article id.
            String url = "https://support.vendor.example/hc/" + ArticleLinks.getLocaleCode(language) + "/articles/207100509";
            seoLinks.add(new LocalizedLink(url, language));
        }
        // List order is getting started, design, then SEO. All three share the platform and have
        // no subtitle; they differ in title and links.
        ARTICLES = CollectionsKt.listOf(new LearnMoreArticle[]{
                gettingStarted,
                design,
                new LearnMoreArticle(
                        R.string.Settings_Websites_Help_IS_SEO,
                        AccountSettings.StorePlatform.INSTANTSITE,
                        seoLinks,
                        null
                )
        });
    }

    /**
     * Returns the list built in the static block. No work is done per call.
     */
    @Override
    public List<LearnMoreArticle> getArticles() {
        return ARTICLES;
    }
}
