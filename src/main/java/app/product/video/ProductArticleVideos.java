/*
 * Holds one fixed list of seven localized links, each built from a string resource paired with its
 * language. The languages are English, German, Spanish, French, Italian, Dutch and Russian, in
 * that order.
 */
package app.product.video;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.support.LocalizedLink;
import catalog.R;

public final class ProductArticleVideos {
    /**
     * listOf builds the list once, when the class loads, so every reader shares the same list.
     */
    public static final List<LocalizedLink> videoArticleLocales = CollectionsKt.listOf(
            LocalizedLink.Factory.fromResource(R.string.add_video_to_product_article_en, LocalizedLink.Language.EN),
            LocalizedLink.Factory.fromResource(R.string.add_video_to_product_article_de, LocalizedLink.Language.DE),
            LocalizedLink.Factory.fromResource(R.string.add_video_to_product_article_es, LocalizedLink.Language.ES),
            LocalizedLink.Factory.fromResource(R.string.add_video_to_product_article_fr, LocalizedLink.Language.FR),
            LocalizedLink.Factory.fromResource(R.string.add_video_to_product_article_it, LocalizedLink.Language.IT),
            LocalizedLink.Factory.fromResource(R.string.add_video_to_product_article_nl, LocalizedLink.Language.NL),
            LocalizedLink.Factory.fromResource(R.string.add_video_to_product_article_ru, LocalizedLink.Language.RU)
    );
}
