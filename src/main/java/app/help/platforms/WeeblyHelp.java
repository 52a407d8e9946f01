/*
 * Supplies the Weebly help entries through HelpArticleSource. There are three LearnMoreArticle
 * values, built once at class initialization into helpGroups, which getArticles returns as is.
 * Every entry carries the WEEBLY platform tag, a string resource and a list of full URLs written
 * as literals, all pointing at sections of one support article. The Wix and WordPress sources call
 * ArticleLinks.buildArticleLinks with an id and a language list. Here each address is spelled out
 * so that each can carry its own section fragment.
 */
package app.help.platforms;

import java.util.List;

import app.support.LocalizedLink;
import kotlin.collections.CollectionsKt;
import app.profile3.AccountSettings;
import sitesettings.LearnMoreArticle;
import strings.R;

/**
 * The class is final, so no subclass can override getArticles to return a different list. It has
 * no instance state, so every object of it answers with the same static list.
 */
public final class WeeblyHelp implements HelpArticleSource {

    /**
     * This is created during class initialization before helpGroups, since static fields
     * initialize in source order. The implicit constructor reads nothing, so the order has no
     * effect now. A constructor that called getArticles would get null.
     */
    public static final WeeblyHelp instance = new WeeblyHelp();

    /**
     * The annotation ties this method to HelpArticleSource, so a signature change in the interface
     * becomes a compile error here.
     */
    @Override
    public final List<LearnMoreArticle> getArticles() {
        // Returns the shared static list rather than a copy, so all callers see one object. The
        // links are literal and are not built by ArticleLinks.getLocaleCode. The locale segment of
        // each URL (en-us for English, two letters for the others) must therefore be kept
        // consistent by hand whenever a link is added.
        return helpGroups;
    }

    /**
     * Three WEEBLY articles, each a section of support article 207099909 chosen by fragment:
     * getting started, search and cart, default category. Each carries EN, FR, IT and DE in that
     * order, with no RU, ES or NL. The FR and DE fragments hold unencoded accented letters such as
     * é and ü, and some FR and IT fragments contain apostrophes. Keep every fragment exactly as
     * written, since it has to match the section id on that language's page. To add a language,
     * give each article its own link with that page's slug. No article has a
     * subtitle.
     */
    public static final List<LearnMoreArticle> helpGroups = CollectionsKt.listOf(
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Weebly_GettingStarted_wl,
                    AccountSettings.StorePlatform.WEEBLY,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207099909#adding-storekit-catalog",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/207099909#ajout-du-catalogue-storekit",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/207099909#aggiungere-il-catalogo-di-storekit",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/207099909#storekit-katalog-hinzufügen",
                                    LocalizedLink.Language.DE
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Weebly_Widgets,
                    AccountSettings.StorePlatform.WEEBLY,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207099909#adding-search-and-shopping-cart",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/207099909#ajout-de-la-recherche-et-du-panier-d'achat",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/207099909#aggiungere-la-ricerca-e-il-carrello-della-spesa",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/207099909#suche-und-warenkorb-hinzufügen",
                                    LocalizedLink.Language.DE
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Weebly_DefaultCategory,
                    AccountSettings.StorePlatform.WEEBLY,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207099909#setting-default-store-category",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/207099909#configuration-de-la-catégorie-par-défaut-de-la-boutique",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/207099909#impostare-la-categoria-predefinita-del-negozio",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/207099909#standard-shop-kategorie-festlegen",
                                    LocalizedLink.Language.DE
                            )
                    ),
                    null
            )
    );
}
