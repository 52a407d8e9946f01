/*
 * Builds, once at class load, a table from each Feature to the localized help-article links for
 * it, keyed by the same 24 features as the card table in FeatureCardAdapter. Most lists pair
 * string resource ids with a language. The private note list is generated for every Language by
 * putting its locale code into one URL pattern, and the product video list is taken from
 * ProductArticleVideos. The four named lists are built first because the map reuses those same
 * list objects.
 */
package app.ui.seldenix;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.product.video.ProductArticleVideos;
import app.support.ArticleLinks;
import app.support.LocalizedLink;
import app.support.LocalizedLink.Language;
import app.di10.StringIds;
import text.StringConcat;

public final class UpsellLinks {
    /**
     * Instagram article links, EN then RU; the same list object is also the INSTAGRAM value in
     * linksByFeature.
     */
    public static final List<LocalizedLink> instagramLinks;
    /**
     * Shipping label article links in seven languages; also the BUY_SHIPPING_LABELS value in
     * linksByFeature.
     */
    public static final List<LocalizedLink> shippingLabelLinks;
    /**
     * TikTok advertising article links in seven languages; also the TIKTOK_ADVERTISING value in
     * linksByFeature.
     */
    public static final List<LocalizedLink> tiktokLinks;
    /**
     * Facebook article links, EN then RU; also the FACEBOOK value in linksByFeature.
     */
    public static final List<LocalizedLink> facebookLinks;
    /**
     * Per-feature link lists. List sizes differ by feature, from a single EN link for
     * RIBBONS_SUBTITLE up to seven languages or one per Language constant, and a feature absent
     * from the pairs below has no entry.
     */
    public static final EnumMap<Feature, List<LocalizedLink>> linksByFeature;

    static {
        // Each entry pairs a string resource id with a language through
        // LocalizedLink.Factory.fromResource; listOf keeps the order written, here EN then RU.
        instagramLinks = CollectionsKt.listOf(new LocalizedLink[]{
                LocalizedLink.Factory.fromResource(StringIds.seldenix_link_instagram_en, Language.EN),
                LocalizedLink.Factory.fromResource(StringIds.seldenix_link_instagram_ru, Language.RU)});

        // Covers EN, DE, ES, FR, IT, NL and RU, in that order; the TikTok, compare-to-price,
        // bulk-price, digital goods, chat, SEO and customer-feature lists use the same seven.
        shippingLabelLinks = CollectionsKt.listOf(new LocalizedLink[]{
                LocalizedLink.Factory.fromResource(StringIds.buy_shipping_labels_article_en, Language.EN),
                LocalizedLink.Factory.fromResource(StringIds.buy_shipping_labels_article_de, Language.DE),
                LocalizedLink.Factory.fromResource(StringIds.buy_shipping_labels_article_es, Language.ES),
                LocalizedLink.Factory.fromResource(StringIds.buy_shipping_labels_article_fr, Language.FR),
                LocalizedLink.Factory.fromResource(StringIds.buy_shipping_labels_article_it, Language.IT),
                LocalizedLink.Factory.fromResource(StringIds.buy_shipping_labels_article_nl, Language.NL),
                LocalizedLink.Factory.fromResource(StringIds.buy_shipping_labels_article_ru, Language.RU)});

        // Same seven languages and order as the shipping label links, one article id per language.
        tiktokLinks = CollectionsKt.listOf(new LocalizedLink[]{
                LocalizedLink.Factory.fromResource(StringIds.tiktok_advertising_article_en, Language.EN),
                LocalizedLink.Factory.fromResource(StringIds.tiktok_advertising_article_de, Language.DE),
                LocalizedLink.Factory.fromResource(StringIds.tiktok_advertising_article_es, Language.ES),
                LocalizedLink.Factory.fromResource(StringIds.tiktok_advertising_article_fr, Language.FR),
                LocalizedLink.Factory.fromResource(StringIds.tiktok_advertising_article_it, Language.IT),
                LocalizedLink.Factory.fromResource(StringIds.tiktok_advertising_article_nl, Language.NL),
                LocalizedLink.Factory.fromResource(StringIds.tiktok_advertising_article_ru, Language.RU)});

        // Only EN and RU, like the Instagram links.
        facebookLinks = CollectionsKt.listOf(new LocalizedLink[]{
                LocalizedLink.Factory.fromResource(StringIds.seldenix_link_facebook_en, Language.EN),
                LocalizedLink.Factory.fromResource(StringIds.seldenix_link_facebook_ru, Language.RU)});

        // The private note article exists for every language, so its links are built from the locale code
        Iterable<Language> languages = EntriesMappings.entries;
        // EnumEntries is a List, so the capacity matches the number of Language constants exactly.
        ArrayList<LocalizedLink> privateNoteLinks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
        // Iterates in Language declaration order, so the list holds one link per constant and
        // covers any constant added to Language without further edits here.
        for (Language language : languages) {
            // ArticleLinks supplies the path segment for each language; it is called once per
            // language while this class initializes, and its result is the only per-language part
            // of the URL.
            String localeCode = ArticleLinks.getLocaleCode(language);
            // The URL is a fixed prefix, then the locale code, then one fixed article path shared
            // by all languages; for a code c, only c changes between entries.
            privateNoteLinks.add(new LocalizedLink(
                    StringConcat.concat("https://support.store.example/hc/", localeCode, "/articles/208867325"),
                    language));
        }

        // Pairs are listed in the order the map is filled; the EnumMap still iterates in Feature
        // declaration order, and a repeated key would keep only its last list. The three
        // product-limit features each get their own newly built list with the same EN and RU
        // entries. CUSTOM_DOMAIN, INVENTORY_TRACKING and PRODUCT_DIMENSIONS use their own language
        // sets and orders. PRODUCT_VIDEO takes ProductArticleVideos.videoArticleLocales as is, so
        // its languages are decided there and that class is initialized while this block runs.
        Pair[] pairs = {
                TuplesKt.to(Feature.INSTAGRAM, instagramLinks),
                TuplesKt.to(Feature.TIKTOK_ADVERTISING, tiktokLinks),
                TuplesKt.to(Feature.FACEBOOK, facebookLinks),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_VENTURE, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_items_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_items_ru, Language.RU)})),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_BUSINESS, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_items_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_items_ru, Language.RU)})),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_UNLIMITED, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_items_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_items_ru, Language.RU)})),
                TuplesKt.to(Feature.CATEGORIES, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_categories_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_categories_ru, Language.RU)})),
                TuplesKt.to(Feature.ABANDONED_CARTS, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_abandoned_carts_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_abandoned_carts_ru, Language.RU)})),
                TuplesKt.to(Feature.DISCOUNT_COUPONS, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_discount_coupons_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_discount_coupons_ru, Language.RU)})),
                TuplesKt.to(Feature.RECURRING_SUBSCRIPTIONS, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(
                                StringIds.seldenix_recurring_subscriptions_en, Language.EN),
                        LocalizedLink.Factory.fromResource(
                                StringIds.seldenix_recurring_subscriptions_ru, Language.RU)})),
                TuplesKt.to(Feature.ORDER_EDITOR, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_order_editor_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_order_editor_ru, Language.RU)})),
                TuplesKt.to(Feature.CUSTOM_DOMAIN, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_custom_domain_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_custom_domain_ru, Language.RU),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_custom_domain_it, Language.IT),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_custom_domain_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_custom_domain_de, Language.DE)})),
                TuplesKt.to(Feature.INVENTORY_TRACKING, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_stock_control_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_stock_control_de, Language.DE),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_stock_control_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_stock_control_ru, Language.RU)})),
                TuplesKt.to(Feature.PRIVATE_NOTE, privateNoteLinks),
                TuplesKt.to(Feature.RIBBONS_SUBTITLE, CollectionsKt.listOf(
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_link_ribbons, Language.EN))),
                TuplesKt.to(Feature.COMPARE_TO_PRICE, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_compare_to_price_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_compare_to_price_de, Language.DE),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_compare_to_price_es, Language.ES),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_compare_to_price_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_compare_to_price_it, Language.IT),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_compare_to_price_nl, Language.NL),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_compare_to_price_ru, Language.RU)})),
                TuplesKt.to(Feature.BULK_PRICES, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_bulk_prices_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_bulk_prices_de, Language.DE),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_bulk_prices_es, Language.ES),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_bulk_prices_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_bulk_prices_it, Language.IT),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_bulk_prices_nl, Language.NL),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_bulk_prices_ru, Language.RU)})),
                TuplesKt.to(Feature.DIGITAL_GOODS, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_digital_products_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_digital_products_de, Language.DE),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_digital_products_es, Language.ES),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_digital_products_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_digital_products_it, Language.IT),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_digital_products_nl, Language.NL),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_digital_products_ru, Language.RU)})),
                TuplesKt.to(Feature.PRODUCT_DIMENSIONS, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_product_dimensions_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_product_dimensions_de, Language.DE),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_product_dimensions_es, Language.ES),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_product_dimensions_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_product_dimensions_it, Language.IT),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_product_dimensions_ru, Language.RU)})),
                TuplesKt.to(Feature.ONLINE_CHAT, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_online_chat_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_online_chat_de, Language.DE),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_online_chat_es, Language.ES),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_online_chat_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_online_chat_it, Language.IT),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_online_chat_nl, Language.NL),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_online_chat_ru, Language.RU)})),
                TuplesKt.to(Feature.SEO, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_seo_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_seo_de, Language.DE),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_seo_es, Language.ES),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_seo_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_seo_it, Language.IT),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_seo_nl, Language.NL),
                        LocalizedLink.Factory.fromResource(StringIds.seldenix_seo_ru, Language.RU)})),
                TuplesKt.to(Feature.PRODUCT_VIDEO, ProductArticleVideos.videoArticleLocales),
                TuplesKt.to(Feature.BUY_SHIPPING_LABELS, shippingLabelLinks),
                TuplesKt.to(Feature.EXTENDED_CUSTOMERS, CollectionsKt.listOf(new LocalizedLink[]{
                        LocalizedLink.Factory.fromResource(StringIds.customer_features_en, Language.EN),
                        LocalizedLink.Factory.fromResource(StringIds.customer_features_de, Language.DE),
                        LocalizedLink.Factory.fromResource(StringIds.customer_features_es, Language.ES),
                        LocalizedLink.Factory.fromResource(StringIds.customer_features_fr, Language.FR),
                        LocalizedLink.Factory.fromResource(StringIds.customer_features_it, Language.IT),
                        LocalizedLink.Factory.fromResource(StringIds.customer_features_nl, Language.NL),
                        LocalizedLink.Factory.fromResource(StringIds.customer_features_ru, Language.RU)}))};
        // EnumMap requires the key class and keeps one slot per Feature constant.
        EnumMap<Feature, List<LocalizedLink>> map = new EnumMap<>(Feature.class);
        // Fills the map in pair order, including the shared named lists and the generated private
        // note list.
        MapsKt.putAll(map, pairs);
        // Assigned only after all pairs are in, so readers of linksByFeature see the complete
        // table once class initialization ends.
        linksByFeature = map;
    }

    /**
     * Holds the Language entries list in its own nested class, which is initialized when the
     * static block above first reads it.
     */
    public static final class EntriesMappings {
        /**
         * enumEntries wraps the values() array as a read-only list in declaration order; the
         * private note loop depends on this order and size.
         */
        public static final EnumEntries<Language> entries = EnumEntriesKt.enumEntries(Language.values());
    }
}
