package app.help.platforms;

import java.util.List;

import app.support.LocalizedLink;
import kotlin.collections.CollectionsKt;
import app.profile3.AccountSettings;
import sitesettings.LearnMoreArticle;
import strings.R;

public final class TildaHelp implements HelpArticleSource {

    public static final TildaHelp instance = new TildaHelp();

    @Override
    public final List<LearnMoreArticle> getArticles() {
        return helpGroups;
    }

    /**
     * Two TILDA articles, both in support article 207764439. Getting started has EN and RU links,
     * each with its own section slug. The FAQ has an EN link only. The two link lists are
     * separate, so a language added to one does not appear in the other. Neither has a
     * subtitle.
     */
    public static final List<LearnMoreArticle> helpGroups = CollectionsKt.listOf(
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Tilda_GettingStarted_wl,
                    AccountSettings.StorePlatform.TILDA,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207764439#adding-storekit-to-a-tilda-site",
                                    LocalizedLink.Language.EN
                            ),
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/ru/articles/207764439#установка-с-помощью-блоков",
                                    LocalizedLink.Language.RU
                            )
                    ),
                    null
            ),
            new LearnMoreArticle(
                    R.string.Settings_Websites_Help_Tilda_FAQ_wl,
                    AccountSettings.StorePlatform.TILDA,
                    CollectionsKt.listOf(
                            new LocalizedLink(
                                    "https://support.storekit.example/hc/en-us/articles/207764439#faq",
                                    LocalizedLink.Language.EN
                            )
                    ),
                    null
            )
    );
}
