/*
 * Serves as a pager adapter whose pages are upsell cards for a given list of features, each card
 * being a title string, a description string and a drawable. A static table built once at class
 * load maps each Feature to its card. The constructor hands the superclass one identical card
 * layout id per input feature, then builds cards by looking each feature up in that table, in
 * input order. clickHandler is a mutable field that FeatureCardClickListener reads at click time,
 * so it can be set after construction.
 */
package app.ui.seldenix;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;

import localization.R;
import seldenix.UpsellPagerAdapter;

/**
 * Pager adapter for the upsell feature cards. Each page uses the same card layout.
 */
public final class FeatureCardAdapter extends UpsellPagerAdapter {
    /**
     * Filled once in the static block and shared by every adapter instance. As an EnumMap it
     * iterates in Feature declaration order, not in the order of the pairs below. The three
     * product-limit features map to equal title, description and drawable values.
     */
    public static final EnumMap<Feature, FeatureCardModel> cardsByFeature;
    /**
     * Read on every click by FeatureCardClickListener; while it is null, clicks on cards do
     * nothing.
     */
    public UpsellActionReference clickHandler;
    /**
     * The caller's list itself, kept through an unchecked cast and not copied; its size also fixed
     * the number of layout ids passed to the superclass.
     */
    public final List<Feature> features;
    /**
     * Card models for those features that have an entry in cardsByFeature, in the same order. A
     * feature with no entry is left out, so this list can be shorter than features.
     */
    public final ArrayList<FeatureCardModel> cards;

    static {
        // Each pair binds one Feature to its card. A feature that should show a card needs a pair
        // here, otherwise the constructor skips it without notice. If the same key appeared twice,
        // the later pair would win when the map is filled.
        Pair[] pairs = {
                TuplesKt.to(Feature.INSTAGRAM, new FeatureCardModel(
                        R.string.FeatureFlag_Card_Instagram_Title,
                        R.string.FeatureFlag_Card_Instagram_Description,
                        R.drawable.seldenix_instagram)),
                TuplesKt.to(Feature.TIKTOK_ADVERTISING, new FeatureCardModel(
                        R.string.TikTok_FeatureFlag_Card_Title,
                        R.string.TikTok_FeatureFlag_Card_Description,
                        R.drawable.seldenix_tiktok)),
                TuplesKt.to(Feature.FACEBOOK, new FeatureCardModel(
                        R.string.FeatureFlag_Card_Facebook_Title,
                        R.string.FeatureFlag_Card_Facebook_Description,
                        R.drawable.seldenix_facebook)),
                TuplesKt.to(Feature.CATEGORIES, new FeatureCardModel(
                        R.string.FeatureFlag_Card_Categories_Title,
                        R.string.FeatureFlag_Card_Categories_Description,
                        R.drawable.seldenix_categories)),
                TuplesKt.to(Feature.DISCOUNT_COUPONS, new FeatureCardModel(
                        R.string.FeatureFlag_Card_Coupons_Title,
                        R.string.FeatureFlag_Card_Coupons_Description,
                        R.drawable.seldenix_discount_coupons)),
                TuplesKt.to(Feature.ABANDONED_CARTS, new FeatureCardModel(
                        R.string.FeatureFlag_Card_PrileRa_Title,
                        R.string.FeatureFlag_Card_PrileRa_Description,
                        R.drawable.seldenix_abandoned_carts)),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_VENTURE, new FeatureCardModel(
                        R.string.FeatureFlag_Card_Catalog_Title,
                        R.string.FeatureFlag_Card_Catalog_Description,
                        R.drawable.seldenix_number_of_products)),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_BUSINESS, new FeatureCardModel(
                        R.string.FeatureFlag_Card_Catalog_Title,
                        R.string.FeatureFlag_Card_Catalog_Description,
                        R.drawable.seldenix_number_of_products)),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_UNLIMITED, new FeatureCardModel(
                        R.string.FeatureFlag_Card_Catalog_Title,
                        R.string.FeatureFlag_Card_Catalog_Description,
                        R.drawable.seldenix_number_of_products)),
                TuplesKt.to(Feature.RECURRING_SUBSCRIPTIONS, new FeatureCardModel(
                        R.string.FeatureFlag_Card_Subscription_Title,
                        R.string.FeatureFlag_Card_Subscription_Description,
                        R.drawable.seldenix_recurring_subscriptions)),
                TuplesKt.to(Feature.ORDER_EDITOR, new FeatureCardModel(
                        R.string.FeatureFlag_Card_OrderEditor_Title,
                        R.string.FeatureFlag_Card_OrderEditor_Description,
                        R.drawable.seldenix_order_editor)),
                TuplesKt.to(Feature.CUSTOM_DOMAIN, new FeatureCardModel(
                        R.string.Upsell_ConnectDomain_Title,
                        R.string.Upsell_ConnectDomain_Description,
                        R.drawable.seldenix_custom_domain)),
                TuplesKt.to(Feature.INVENTORY_TRACKING, new FeatureCardModel(
                        R.string.FeatureFlag_Card_StockControl_Title,
                        R.string.FeatureFlag_Card_StockControl_Description,
                        R.drawable.seldenix_inventory_tracking)),
                TuplesKt.to(Feature.PRIVATE_NOTE, new FeatureCardModel(
                        R.string.Upsell_StaffNotes_Title,
                        R.string.Upsell_StaffNotes_Description,
                        R.drawable.seldenix_private_note)),
                TuplesKt.to(Feature.RIBBONS_SUBTITLE, new FeatureCardModel(
                        R.string.FeatureFlag_Card_RibbonAndSubtitle_Title,
                        R.string.FeatureFlag_Card_RibbonAndSubtitle_Description,
                        R.drawable.seldenix_ribbons_and_subtitles)),
                TuplesKt.to(Feature.COMPARE_TO_PRICE, new FeatureCardModel(
                        R.string.FeatureFlag_Card_CompareToPrice_Title,
                        R.string.FeatureFlag_Card_CompareToPrice_Description,
                        R.drawable.seldenix_compare_to_price)),
                TuplesKt.to(Feature.BULK_PRICES, new FeatureCardModel(
                        R.string.FeatureFlag_Card_WholesalePrices_Title,
                        R.string.FeatureFlag_Card_WholesalePrices_Description,
                        R.drawable.seldenix_bulk_prices)),
                TuplesKt.to(Feature.DIGITAL_GOODS, new FeatureCardModel(
                        R.string.FeatureFlag_Card_DigitalGoods_Title,
                        R.string.FeatureFlag_Card_DigitalGoods_Description,
                        R.drawable.seldenix_digital_goods)),
                TuplesKt.to(Feature.PRODUCT_DIMENSIONS, new FeatureCardModel(
                        R.string.FeatureFlag_Card_ProductDimensions_Title,
                        R.string.FeatureFlag_Card_ProductDimensions_Description,
                        R.drawable.seldenix_product_dimensions)),
                TuplesKt.to(Feature.ONLINE_CHAT, new FeatureCardModel(
                        R.string.FeatureFlag_Card_ChatSupport_Title,
                        R.string.FeatureFlag_Card_ChatSupport_Description,
                        R.drawable.seldenix_online_chat)),
                TuplesKt.to(Feature.SEO, new FeatureCardModel(
                        R.string.FeatureFlag_Card_SEO_Title,
                        R.string.FeatureFlag_Card_SEO_Description,
                        R.drawable.seldenix_seo)),
                TuplesKt.to(Feature.PRODUCT_VIDEO, new FeatureCardModel(
                        R.string.Upsell_ProductVideo_Title,
                        R.string.Upsell_ProductVideo_Description,
                        R.drawable.seldenix_product_video)),
                TuplesKt.to(Feature.BUY_SHIPPING_LABELS, new FeatureCardModel(
                        R.string.FeatureFlag_Card_ShippingLabels_Title,
                        R.string.FeatureFlag_Card_ShippingLabels_Description,
                        R.drawable.seldenix_buy_shipping_labels)),
                TuplesKt.to(Feature.EXTENDED_CUSTOMERS, new FeatureCardModel(
                        R.string.Upsell_CustomersFeatures_Title,
                        R.string.Upsell_CustomersFeatures_Description,
                        R.drawable.seldenix_customer_features))};
        // EnumMap needs the key class up front and keeps one slot per Feature constant.
        EnumMap<Feature, FeatureCardModel> map = new EnumMap<>(Feature.class);
        // Puts the pairs in array order, so a repeated key keeps the last card; features never
        // listed have no entry, and get returns null for them.
        MapsKt.putAll(map, pairs);
        cardsByFeature = map;
    }

    public FeatureCardAdapter(Context context, List<? extends Feature> features) {
        // layoutIds must be static because it runs before this object's fields are set. The
        // superclass receives one layout id per feature, counted from the raw list before any
        // lookup.
        super(layoutIds(features), context);
        this.features = (List<Feature>) features;
        ArrayList<FeatureCardModel> cards = new ArrayList<>();
        // Walks features in their given order, so cards lines up with features as long as every
        // feature has an entry; for example, [FACEBOOK, SEO] gives the Facebook card, then the SEO
        // card.
        for (Feature feature : features) {
            FeatureCardModel card = cardsByFeature.get(feature);
            // Skips features missing from cardsByFeature instead of adding null.
            if (card != null) {
                cards.add(card);
            }
        }
        this.cards = cards;
    }

    // One card layout per feature
    private static int[] layoutIds(List<? extends Feature> features) {
        // getIndices yields the range 0 until size; an empty feature list gives an empty range and
        // so a zero-length id array.
        Iterable<Integer> indices = CollectionsKt.getIndices(features);
        // The capacity is only a starting hint, taken from the range's size when it is a
        // collection or 10 otherwise; the list grows as needed.
        ArrayList<Integer> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator<Integer> iterator = indices.iterator();
        // Only the number of indices matters; each index value is read and thrown away. For
        // example, 3 features give three copies of view_seldenix_feature_card_item.
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            list.add(Integer.valueOf(R.layout.view_seldenix_feature_card_item));
        }
        // Unboxes the Integer list into a primitive array, one element per feature.
        int[] ids = CollectionsKt.toIntArray(list);
        // Hands the superclass a fresh array of the same length and contents, for example length 3
        // for three features.
        return Arrays.copyOf(ids, ids.length);
    }
}
