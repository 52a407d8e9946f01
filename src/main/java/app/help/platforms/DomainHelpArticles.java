/*
 * Builds a one-entry list of help articles for the domain setting when the class loads, and serves
 * it through HelpArticleSource. The static block makes one localized link for each listed language
 * from a locale code and a fixed article id. It then wraps the links in a single LearnMoreArticle.
 */
package app.help.platforms;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import com.ionos.ecommerce.R;

import app.support.ArticleLinks;
import app.support.LocalizedLink;

import sitesettings.LearnMoreArticle;

import org.jetbrains.annotations.NotNull;

public final class DomainHelpArticles implements HelpArticleSource {
    @NotNull
    public static final DomainHelpArticles INSTANCE = new DomainHelpArticles();
    /**
     * Assigned once in the static block below. getArticles returns this same list to every caller.
     */
    public static final List<LearnMoreArticle> ARTICLES;

    static {
        List<LocalizedLink.Language> languages = CollectionsKt.listOf(new LocalizedLink.Language[]{
                LocalizedLink.Language.EN,
                LocalizedLink.Language.RU,
                LocalizedLink.Language.FR,
                LocalizedLink.Language.IT,
                LocalizedLink.Language.DE,
                LocalizedLink.Language.ES,
                LocalizedLink.Language.NL,
        });
        // Presized to the seven languages, so the loop never grows the list.
        ArrayList<LocalizedLink> links = new ArrayList<>(languages.size());
        for (LocalizedLink.Language language : languages) {
            // Only the locale segment differs between links. ArticleLinks.getLocaleCode supplies
            // it for each language.
            String url = "https://support.vendor.example/hc/" + ArticleLinks.getLocaleCode(language) + "/articles/115004519425";
            links.add(new LocalizedLink(url, language));
        }
        // The second and fourth arguments are null, so, unlike the INSTANTSITE articles, this one
        // is tied to no store platform.
        ARTICLES = CollectionsKt.listOf(new LearnMoreArticle(
                R.string.Settings_Websites_NameAddress_Domain_HelpArticle,
                null,
                links,
                null
        ));
    }

    @Override
    public List<LearnMoreArticle> getArticles() {
        return ARTICLES;
    }
}
