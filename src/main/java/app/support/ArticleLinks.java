/*
 * Builds one localized support-article link for each supported language, in list order. Each link
 * pairs a help-centre URL for the slug with its language, and an empty language list gives an
 * empty result.
 */
package app.support;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.core2.TextUtils2;
import app.support.LocalizedLink.Language;

public final class ArticleLinks {

    @NotNull
    public static ArrayList buildArticleLinks(
        @NotNull String slug,
        @NotNull List<Language> supportedLanguages
    ) {
        Iterable<Language> chooseFrom = supportedLanguages;

        // collectionSizeOrDefault presizes the list to the input's size, or to 10 when the
        // iterable is not a Collection.
        final Collection buildTo = new ArrayList(CollectionsKt.collectionSizeOrDefault(chooseFrom, 10));
        for (Language supportedLanguage : chooseFrom) {
            // The path is hc/<locale>/articles/<slug>; for example, slug "returns" with EN gives
            // hc/en-us/articles/returns.
            buildTo.add(
                new LocalizedLink(
                        "https://support.store.example/hc/" +
                            getLocaleCode(supportedLanguage) +
                            "/articles/" +
                            slug,
                        supportedLanguage
                )
            );
        }

        return (ArrayList) buildTo;
    }

    @NotNull
    public static String getLocaleCode(Language language) {
        // English always maps to the fixed code en-us. Every other language passes its language
        // code through TextUtils2.toLowerCaseLocale.
        if (language == Language.EN) {
            return "en-us";
        }
        return TextUtils2.toLowerCaseLocale(language.getLanguageCode());
    }
}
