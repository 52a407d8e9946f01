/*
 * Supplies the fixed set of RapidWeaver help entries through HelpArticleSource. Everything is
 * built once, while the class initializes. helpGroups holds four LearnMoreArticle values, and each
 * pairs a string resource with the RAPIDWEAVER platform tag and a hand-written list of
 * LocalizedLink URLs. getArticles hands that list back unchanged, and it is an instance method, so
 * it is reached through instance or another object of the class. No URL is computed, so the locale
 * segment of each address (en-us, fr, it, de) is fixed in the text and does not follow
 * ArticleLinks.getLocaleCode, which the Squarespace source calls.
 */
package app.help.platforms;

import java.util.List;

import app.support.LocalizedLink;
import kotlin.collections.CollectionsKt;
import app.profile3.AccountSettings;
import sitesettings.LearnMoreArticle;
import strings.R;

/**
 * Help articles for RapidWeaver sites.
 */
public final class RapidWeaverHelp implements HelpArticleSource {

    /**
     * Static fields initialize in source order, so this object is created before helpGroups is
     * assigned. The implicit constructor reads nothing, so the order has no effect now, but
     * constructor logic added later that called getArticles would see null. There is no private
     * constructor, so other objects of this class can be created, and each of them returns the
     * same static list.
     */
    public static final RapidWeaverHelp instance = new RapidWeaverHelp();

    /**
     * This implements the HelpArticleSource method. The annotation makes compilation fail if the
     * interface method's signature changes, instead of this silently becoming an unrelated method.
     */
    @Override
    public final List<LearnMoreArticle> getArticles() {
        // Returns the static list itself and not a copy, so every call and every caller gets the
        // identical object with the same four entries in the same order. If the list allows
        // changes, one caller's change is seen by all later callers. No filtering by platform or
        // language happens here, and the whole list is returned regardless of the user's language.
        // Adding an article means adding another LearnMoreArticle constructor call to helpGroups.
        // Nothing else in the class needs to change.
        return helpGroups;
    }

    /**
     * Four RAPIDWEAVER articles, each a section of support article 207100109 chosen by fragment.
     * They come back in this order: getting started, appearance, store management, reconnecting.
     * Each has links only for EN, FR, IT and DE, in that order. There is no RU, ES or NL entry.
     * Adding one means a new LocalizedLink whose fragment is the section slug on that language's
     * page. The French and Italian slugs contain an apostrophe and the French one an accented
     * letter. Copy them exactly, because the fragment has to match the section id on the page. None of
     * the four articles has a subtitle.
     */
    public static final List<LearnMoreArticle> helpGroups = CollectionsKt.listOf(
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_RapidWeaver_GettingStarted,
                    AccountSettings.StorePlatform.RAPIDWEAVER,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207100109#installation-and-setup",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/207100109#installation-et-configuration",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/207100109#installazione-e-configurazione",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/207100109#installation---einrichtung",
                                    LocalizedLink.Language.DE
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_RapidWeaver_Appearance,
                    AccountSettings.StorePlatform.RAPIDWEAVER,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207100109#appearance-settings",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/207100109#paramètres-d'apparence",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/207100109#impostazioni-dell'aspetto",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/207100109#anzeigeneinstellungen",
                                    LocalizedLink.Language.DE
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_RapidWeaver_StoreManagement,
                    AccountSettings.StorePlatform.RAPIDWEAVER,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207100109#managing-store",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/207100109#gestion-de-la-boutique",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/207100109#gestione-del-negozio",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/207100109#shop-verwalten",
                                    LocalizedLink.Language.DE
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_RapidWeaver_Reconnecting,
                    AccountSettings.StorePlatform.RAPIDWEAVER,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207100109#reconnecting-store",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/207100109#reconnexion-de-la-boutique",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/207100109#riconnessione-del-negozio",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/207100109#shop-erneut-verbinden",
                                    LocalizedLink.Language.DE
                            )
                    ),
                    null
            )
    );
}
