/*
 * Builds upsell screen state: from the source feature and the current plan, it picks one
 * highlighted feature, the plan that unlocks it, and the features to list. The init block computes
 * these once from the constructor fields and a feature flag. When the highlighted feature is in
 * the list, it comes first.
 */
package app.ui.seldenix

import app.di.FeatureFlags
import app.features.StoreFeature
import com.ecwid.android.analytics.AnalyticsSource
import app.profile3.AccountSettings.PricingPlan
import java.util.EnumMap
import java.util.EnumSet

data class UpsellState(
    val currentAccountPlan: PricingPlan,
    val channelId: String,
    val utmSource: StoreFeature?,
    val analyticsSource: AnalyticsSource,
    val isUpgradeAwaited: Boolean,
) {

    /**
     * Declared in the body, so both derived values are left out of equals, hashCode and toString,
     * yet copy recomputes them.
     */
    val availableOn: PricingPlan
    val features: List<Feature>

    companion object {
        // Two pairs share PRIVATE_NOTE and two share EXTENDED_CUSTOMERS. PRODUCT_LIMIT is absent
        // because its result depends on the plan; a null or unmapped source gets null from get.
        val FEATURE_BY_PLAN = EnumMap(
            mapOf<StoreFeature, Feature>(
                StoreFeature.INSTAGRAM_SHOPPING to Feature.INSTAGRAM,
                StoreFeature.TIKTOK_ADVERTISING to Feature.TIKTOK_ADVERTISING,
                StoreFeature.FB_SHOPS to Feature.FACEBOOK,
                StoreFeature.CATEGORY_LIMIT to Feature.CATEGORIES,
                StoreFeature.ABANDONED_CARTS to Feature.ABANDONED_CARTS,
                StoreFeature.DISCOUNT_COUPONS to Feature.DISCOUNT_COUPONS,
                StoreFeature.CUSTOM_DOMAIN to Feature.CUSTOM_DOMAIN,
                StoreFeature.RECURRING_SUBSCRIPTIONS to Feature.RECURRING_SUBSCRIPTIONS,
                StoreFeature.ORDER_EDITOR to Feature.ORDER_EDITOR,
                StoreFeature.INVENTORY_TRACKING to Feature.INVENTORY_TRACKING,
                StoreFeature.ORDER_PRIVATE_NOTE to Feature.PRIVATE_NOTE,
                StoreFeature.CUSTOMER_PRIVATE_NOTE to Feature.PRIVATE_NOTE,
                StoreFeature.RIBBON_SUBTITLE to Feature.RIBBONS_SUBTITLE,
                StoreFeature.COMPARE_TO_PRICE to Feature.COMPARE_TO_PRICE,
                StoreFeature.WHOLESALE_PRICES to Feature.BULK_PRICES,
                StoreFeature.PRODUCT_DIMENSIONS to Feature.PRODUCT_DIMENSIONS,
                StoreFeature.E_GOODS to Feature.DIGITAL_GOODS,
                StoreFeature.ONLINE_CHAT to Feature.ONLINE_CHAT,
                StoreFeature.SEO to Feature.SEO,
                StoreFeature.PRODUCT_VIDEO to Feature.PRODUCT_VIDEO,
                StoreFeature.BUY_SHIPPING_LABELS to Feature.BUY_SHIPPING_LABELS,
                StoreFeature.CUSTOMER_GROUPS to Feature.EXTENDED_CUSTOMERS,
                StoreFeature.CUSTOMER_TAX_EXEMPTION to Feature.EXTENDED_CUSTOMERS
            )
        )
    }

    init {
        val productLimit = StoreFeature.PRODUCT_LIMIT == utmSource
        val feature = when {
            // Offers the next tier's limit: FREE gets venture, VENTURE gets business, BUSINESS
            // gets unlimited; any other plan gets no feature.
            productLimit -> when (currentAccountPlan) {
                PricingPlan.FREE -> Feature.PRODUCTS_LIMIT_VENTURE
                PricingPlan.VENTURE -> Feature.PRODUCTS_LIMIT_BUSINESS
                PricingPlan.BUSINESS -> Feature.PRODUCTS_LIMIT_UNLIMITED
                else -> null
            }

            else -> FEATURE_BY_PLAN[utmSource]
        }
        // Without a feature, BUSINESS is assumed.
        availableOn = feature?.availableOn ?: PricingPlan.BUSINESS
        val paymentsEnabled = FeatureFlags.recurringSubscription.get()
        val accountPlanFree = currentAccountPlan == PricingPlan.FREE
        val availableOnSourceSet = availableOn == PricingPlan.BUSINESS
        val availableFeatures = Feature.values().filter {
            when (it) {
                Feature.RECURRING_SUBSCRIPTIONS -> paymentsEnabled
                else -> true
            }
        }.let {
            // A free account facing BUSINESS sees every venture and business feature except the
            // venture product limit; otherwise only features of the same plan are shown. E.g. FREE
            // plan with a null source gives a null feature and BUSINESS, so this branch runs.
            if (accountPlanFree && availableOnSourceSet) {
                it.filter {
                    it.availableOn in EnumSet.of(
                        PricingPlan.VENTURE,
                        PricingPlan.BUSINESS
                    )
                }.filter {
                    it != Feature.PRODUCTS_LIMIT_VENTURE
                }
            } else it.filter { it.availableOn == availableOn }
        }
        // Boolean order puts false first, so the selected feature leads; the sort is stable, so
        // the rest keep enum order.
        val selectedFirst: (Feature) -> Boolean = { it != feature }
        features = availableFeatures.sortedWith(compareBy(selectedFirst))
    }
}
