package app.help.platforms;

import java.util.List;

import app.support.LocalizedLink;
import kotlin.collections.CollectionsKt;
import app.profile3.AccountSettings;
import sitesettings.LearnMoreArticle;
import strings.R;

/**
 * Help articles for other platforms and custom-built sites.
 */
public final class OtherPlatformsHelp implements HelpArticleSource {

    /**
     * Static fields initialize in textual order, so instance exists before helpGroups is assigned.
     * The class has no explicit constructor, so nothing runs in between. Anything added to
     * construction that called getArticles would see null.
     */
    public static final OtherPlatformsHelp instance = new OtherPlatformsHelp();

    /**
     * Every call returns the same static list, so all callers share one list and none gets its own
     * copy. Treat it as read-only.
     */
    @Override
    public final List<LearnMoreArticle> getArticles() {
        return helpGroups;
    }

    /**
     * These three articles carry the UNKNOWN platform, because they cover site builders and custom
     * sites and not one named platform. All three point into support article 115004678945. They
     * differ only in the fragment, which selects a section of that page. Each fragment is the
     * section slug in that language, so it has to match the id on that language's page. It is not
     * a translation of the English slug. If a fragment names no section, the browser opens the
     * page at its top. Some fragments are percent-encoded and some hold the letters as-is, so copy
     * a slug exactly when adding or moving a link. Every article lists the same seven languages in
     * the same order: EN, RU, FR, IT, DE, ES, NL. A new language therefore needs one new
     * LocalizedLink in each of the three lists. No article in these sources has a subtitle.
     * Articles come back in list order: how-to for builders, custom site, then
     * store extensions.
     */
    public static final List<LearnMoreArticle> helpGroups = CollectionsKt.listOf(
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_OtherPlatforms_HowTo_wl,
                    AccountSettings.StorePlatform.UNKNOWN,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/115004678945#adding-storekit-to-website-builders-and-cms",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/ru/articles/115004678945#добавление-сторкита-на-конструкторы-сайтов-и-cms",
                                    LocalizedLink.Language.RU
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/115004678945#ajout-d'storekit-aux-constructeurs-de-sites-web-et-aux-cms",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/115004678945#aggiunta-di-storekit-a-sistemi-per-creazione-di-siti-web-e-cms",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/115004678945#storekit-zu-website-builder-und-cms-hinzuf%C3%BCgen",
                                    LocalizedLink.Language.DE
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/es/articles/115004678945#añadir-storekit-a-los-constructores-de-sitios-web-y-cms",
                                    LocalizedLink.Language.ES
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/nl/articles/115004678945#storekit-toevoegen-aan-websitebouwers-en-cms",
                                    LocalizedLink.Language.NL
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_OtherPlatforms_CustomSite_wl,
                    AccountSettings.StorePlatform.UNKNOWN,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/115004678945#adding-storekit-to-a-custom-built-website",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/ru/articles/115004678945#добавление-сторкита-на-сайт--созданный-с-нуля",
                                    LocalizedLink.Language.RU
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/115004678945#ajout-d'storekit-%C3%A0-un-site-web-personnalis%C3%A9",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/115004678945#aggiunta-di-storekit-a-un-sito-web-personalizzato",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/115004678945#hinzuf%C3%BCgen-von-storekit-zu-einer-kundenspezifischen-webseite",
                                    LocalizedLink.Language.DE
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/es/articles/115004678945#añadir-storekit-a-un-sitio-web-construido-a-medida",
                                    LocalizedLink.Language.ES
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/nl/articles/115004678945#storekit-toevoegen-aan-een-op-maat-gebouwde-website",
                                    LocalizedLink.Language.NL
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_OtherPlatforms_Widgets_wl,
                    AccountSettings.StorePlatform.UNKNOWN,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/115004678945#adding-store-extensions-to-a-custom-built-website",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/ru/articles/115004678945#добавление-дополнительных-виджетов-на-сайт",
                                    LocalizedLink.Language.RU
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/fr/articles/115004678945#ajouter-des-extensions-de-boutique-%C3%A0-un-site-web-personnalis%C3%A9",
                                    LocalizedLink.Language.FR
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/it/articles/115004678945#aggiunta-di-estensioni-per-negozi-ai-siti-web-personalizzati",
                                    LocalizedLink.Language.IT
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/de/articles/115004678945#hinzuf%C3%BCgen-von-shop-erweiterungen-zu-einer-kundenspezifischen-webseite",
                                    LocalizedLink.Language.DE
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/es/articles/115004678945#añadir-extensiones-de-la-tienda-a-un-sitio-web-construido-a-medida",
                                    LocalizedLink.Language.ES
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/nl/articles/115004678945#winkel-extensies-toevoegen-aan-een-op-maat-gebouwde-website",
                                    LocalizedLink.Language.NL
                            )
                    ),
                    null
            )
    );
}
