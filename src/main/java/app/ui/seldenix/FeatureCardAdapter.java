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

import localization.StringResources;
import resources.DrawableIds;
import resources.LayoutIds;
import seldenix.SeldenixPagerAdapter;

/**
 * Pager adapter for the seldenix feature cards. Each page uses the same card layout.
 */
public final class FeatureCardAdapter extends SeldenixPagerAdapter {
    /**
     * Covers the features that have a card. The three PRODUCTS_LIMIT tiers share one title,
     * description and drawable.
     */
    public static final EnumMap<Feature, FeatureCardModel> cardsByFeature;
    /**
     * Can stay null. FeatureCardClickListener checks for null before each call.
     */
    public SeldenixActionReference clickHandler;
    public final List<Feature> features;
    public final ArrayList<FeatureCardModel> cards;

    static {
        Pair[] pairs = {
                TuplesKt.to(Feature.INSTAGRAM, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_Instagram_Title,
                        StringResources.FeatureFlag_Card_Instagram_Description,
                        DrawableIds.seldenix_instagram)),
                TuplesKt.to(Feature.TIKTOK_ADVERTISING, new FeatureCardModel(
                        StringResources.TikTok_FeatureFlag_Card_Title,
                        StringResources.TikTok_FeatureFlag_Card_Description,
                        DrawableIds.seldenix_tiktok)),
                TuplesKt.to(Feature.FACEBOOK, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_Facebook_Title,
                        StringResources.FeatureFlag_Card_Facebook_Description,
                        DrawableIds.seldenix_facebook)),
                TuplesKt.to(Feature.CATEGORIES, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_Categories_Title,
                        StringResources.FeatureFlag_Card_Categories_Description,
                        DrawableIds.seldenix_categories)),
                TuplesKt.to(Feature.DISCOUNT_COUPONS, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_Coupons_Title,
                        StringResources.FeatureFlag_Card_Coupons_Description,
                        DrawableIds.seldenix_discount_coupons)),
                TuplesKt.to(Feature.ABANDONED_CARTS, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_PrileRa_Title,
                        StringResources.FeatureFlag_Card_PrileRa_Description,
                        DrawableIds.seldenix_abandoned_carts)),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_VENTURE, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_Catalog_Title,
                        StringResources.FeatureFlag_Card_Catalog_Description,
                        DrawableIds.seldenix_number_of_products)),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_BUSINESS, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_Catalog_Title,
                        StringResources.FeatureFlag_Card_Catalog_Description,
                        DrawableIds.seldenix_number_of_products)),
                TuplesKt.to(Feature.PRODUCTS_LIMIT_UNLIMITED, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_Catalog_Title,
                        StringResources.FeatureFlag_Card_Catalog_Description,
                        DrawableIds.seldenix_number_of_products)),
                TuplesKt.to(Feature.RECURRING_SUBSCRIPTIONS, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_Subscription_Title,
                        StringResources.FeatureFlag_Card_Subscription_Description,
                        DrawableIds.seldenix_recurring_subscriptions)),
                TuplesKt.to(Feature.ORDER_EDITOR, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_OrderEditor_Title,
                        StringResources.FeatureFlag_Card_OrderEditor_Description,
                        DrawableIds.seldenix_order_editor)),
                TuplesKt.to(Feature.CUSTOM_DOMAIN, new FeatureCardModel(
                        StringResources.Upsell_ConnectDomain_Title,
                        StringResources.Upsell_ConnectDomain_Description,
                        DrawableIds.seldenix_custom_domain)),
                TuplesKt.to(Feature.INVENTORY_TRACKING, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_StockControl_Title,
                        StringResources.FeatureFlag_Card_StockControl_Description,
                        DrawableIds.seldenix_inventory_tracking)),
                TuplesKt.to(Feature.PRIVATE_NOTE, new FeatureCardModel(
                        StringResources.Upsell_StaffNotes_Title,
                        StringResources.Upsell_StaffNotes_Description,
                        DrawableIds.seldenix_private_note)),
                TuplesKt.to(Feature.RIBBONS_SUBTITLE, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_RibbonAndSubtitle_Title,
                        StringResources.FeatureFlag_Card_RibbonAndSubtitle_Description,
                        DrawableIds.seldenix_ribbons_and_subtitles)),
                TuplesKt.to(Feature.COMPARE_TO_PRICE, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_CompareToPrice_Title,
                        StringResources.FeatureFlag_Card_CompareToPrice_Description,
                        DrawableIds.seldenix_compare_to_price)),
                TuplesKt.to(Feature.BULK_PRICES, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_WholesalePrices_Title,
                        StringResources.FeatureFlag_Card_WholesalePrices_Description,
                        DrawableIds.seldenix_bulk_prices)),
                TuplesKt.to(Feature.DIGITAL_GOODS, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_DigitalGoods_Title,
                        StringResources.FeatureFlag_Card_DigitalGoods_Description,
                        DrawableIds.seldenix_digital_goods)),
                TuplesKt.to(Feature.PRODUCT_DIMENSIONS, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_ProductDimensions_Title,
                        StringResources.FeatureFlag_Card_ProductDimensions_Description,
                        DrawableIds.seldenix_product_dimensions)),
                TuplesKt.to(Feature.ONLINE_CHAT, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_ChatSupport_Title,
                        StringResources.FeatureFlag_Card_ChatSupport_Description,
                        DrawableIds.seldenix_online_chat)),
                TuplesKt.to(Feature.SEO, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_SEO_Title,
                        StringResources.FeatureFlag_Card_SEO_Description,
                        DrawableIds.seldenix_seo)),
                TuplesKt.to(Feature.PRODUCT_VIDEO, new FeatureCardModel(
                        StringResources.Upsell_ProductVideo_Title,
                        StringResources.Upsell_ProductVideo_Description,
                        DrawableIds.seldenix_product_video)),
                TuplesKt.to(Feature.BUY_SHIPPING_LABELS, new FeatureCardModel(
                        StringResources.FeatureFlag_Card_ShippingLabels_Title,
                        StringResources.FeatureFlag_Card_ShippingLabels_Description,
                        DrawableIds.seldenix_buy_shipping_labels)),
                TuplesKt.to(Feature.EXTENDED_CUSTOMERS, new FeatureCardModel(
                        StringResources.Upsell_CustomersFeatures_Title,
                        StringResources.Upsell_CustomersFeatures_Description,
                        DrawableIds.seldenix_customer_features))};
        EnumMap<Feature, FeatureCardModel> map = new EnumMap<>(Feature.class);
        MapsKt.putAll(map, pairs);
        cardsByFeature = map;
    }

    /**
     * layoutIds is computed from the full features list, so the page count is the number of
     * features. This holds even when some features have no card model.
     */
    public FeatureCardAdapter(Context context, List<? extends Feature> features) {
        super(layoutIds(features), context);
        // The given list is kept as passed, without a copy. The cast only changes its element
        // type.
        this.features = (List<Feature>) features;
        ArrayList<FeatureCardModel> cards = new ArrayList<>();
        // Features missing from cardsByFeature are skipped. That makes cards shorter than
        // features, and a position in one may not match the other.
        for (Feature feature : features) {
            FeatureCardModel card = cardsByFeature.get(feature);
            if (card != null) {
                cards.add(card);
            }
        }
        this.cards = cards;
    }

    // One card layout per feature
    private static int[] layoutIds(List<? extends Feature> features) {
        // The indices run from 0 to size minus 1. An empty features list yields an empty array.
        Iterable<Integer> indices = CollectionsKt.getIndices(features);
        ArrayList<Integer> list = new ArrayList<>(CollectionsKt.i(indices));
        Iterator<Integer> iterator = indices.iterator();
        // Only the number of indices matters; each index value is read and thrown away. For
        // example, 3 features give three copies of view_seldenix_feature_card_item.
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            list.add(Integer.valueOf(LayoutIds.view_seldenix_feature_card_item));
        }
        int[] ids = CollectionsKt.toIntArray(list);
        // Returns a copy with the same length and values as ids.
        return Arrays.copyOf(ids, ids.length);
    }
}
