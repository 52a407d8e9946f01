/*
 * Holds two help articles for the JOOMLA store platform, built in a static field initializer and
 * returned by getArticles. Unlike the other sources, each link is written out in full. Each link's
 * fragment points into a part of one shared article. Only English and French links exist for
 * either entry.
 */
package app.help.platforms;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.ionos.ecommerce.R;

import app.profile3.AccountSettings;
import app.support.LocalizedLink;

import sitesettings.LearnMoreArticle;

import org.jetbrains.annotations.NotNull;

public final class JoomlaHelpArticles implements HelpArticleSource {
    @NotNull
    public static final JoomlaHelpArticles INSTANCE = new JoomlaHelpArticles();
    /**
     * Order is getting started first, widgets second. Both entries use the same page and differ by
     * title resource and fragment. Accented letters in the French fragments are written as Unicode
     * escapes, so the source file stays plain ASCII.
     */
    public static final List<LearnMoreArticle> ARTICLES = CollectionsKt.listOf(new LearnMoreArticle[]{
            new LearnMoreArticle(
                R.string.Settings_Websites_Help_Joomla_GettingStarted_wl,
                AccountSettings.StorePlatform.JOOMLA,
                CollectionsKt.listOf(new LocalizedLink[]{
                    new LocalizedLink(
                        "https://support.vendor.example/hc/en-us/articles/207102049#adding-vendor-store-to-a-joomla-site",
                        LocalizedLink.Language.EN
                    ),
                    new LocalizedLink(
                        "https://support.vendor.example/hc/fr/articles/207102049#ajout-de-la-boutique-vendor-\u00e0-un-site-joomla",
                        LocalizedLink.Language.FR
                    )
                }),
                null
            ),
            new LearnMoreArticle(
                R.string.Settings_Websites_Help_Joomla_Widgets,
                AccountSettings.StorePlatform.JOOMLA,
                CollectionsKt.listOf(new LocalizedLink[]{
                    new LocalizedLink(
                        "https://support.vendor.example/hc/en-us/articles/207102049#adding-a-shopping-bag--a-category-menu--and-a-search-box-to-the-site--optional-",
                        LocalizedLink.Language.EN
                    ),
                    new LocalizedLink(
                        "https://support.vendor.example/hc/fr/articles/207102049#ajouter-un-panier--un-menu-de-cat\u00e9gorie-et-une-bo\u00eete-de-recherche-sur-le-site--facultatif-",
                        LocalizedLink.Language.FR
                    )
                }),
                null
            )
        });

    /**
     * Returns the shared static list itself, so every caller sees the same instance.
     */
    @Override
    public List<LearnMoreArticle> getArticles() {
        return ARTICLES;
    }
}
