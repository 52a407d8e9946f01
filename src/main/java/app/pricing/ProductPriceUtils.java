/*
 * Builds display strings for product prices. getPriceType picks one of four cases from two facts:
 * whether a subscription is requested and allowed, and whether the product has media items.
 * formatProductPrice and formatPriceDisplay switch on that case to produce a plain price, a
 * min–max range, or a subscription period label that wraps either one. Period labels are string
 * resources looked up by the StockState that StockState.StockStateResolver derives from the
 * product's first recurring charge setting. When no label is found, the unwrapped price is
 * returned instead. All text comes from the ResourceResolver reached through getResources.
 */
package app.pricing;

import app.format.FormatterRegistry;
import app.format.Formatter;
import app.product.model.RecurringChargeSettings;
import app.product.model.SubscriptionSettings;
import app.transition2.ResourceResolver;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.data.products.objects.ProductOptionValue;
import com.google.android.gms.internal.measurement.y6_2;

import injection.KoinInjection;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import logging.Logger;
import logging.LoggerFactory;

import strings.R;

public final class ProductPriceUtils {

    /**
     * Receives a warning whenever a recurring charge resolves to a state that has no period label.
     */
    public static final Logger log = LoggerFactory.getLogger("ProductPriceUtils");
    /**
     * Read only through getResources, which casts the lazy value to ResourceResolver.
     */
    public static final Lazy resources = KoinInjection.createLazy(ResourceResolver.class, null, 6);

    /**
     * Labels for product details; each template takes a named price argument, which
     * formatSubscriptionPrice fills in.
     */
    public static final Map<StockState, Integer> detailsPeriodLabels = MapsKt.mapOf(
            TuplesKt.to(StockState.Available.INSTANCE, Integer.valueOf(R.string.product_details_subscription_period_daily)),
            TuplesKt.to(StockState.Preorder.INSTANCE, Integer.valueOf(R.string.product_details_subscription_period_weekly)),
            TuplesKt.to(StockState.Backordered.INSTANCE, Integer.valueOf(R.string.product_details_subscription_period_biweekly)),
            TuplesKt.to(StockState.Limited.INSTANCE, Integer.valueOf(R.string.product_details_subscription_period_monthly)),
            TuplesKt.to(StockState.Unknown.INSTANCE, Integer.valueOf(R.string.product_details_subscription_period_quarterly)),
            TuplesKt.to(StockState.Discontinued.INSTANCE, Integer.valueOf(R.string.product_details_subscription_period_annually))
    );

    /**
     * Has the same six keys as detailsPeriodLabels and is chosen by formatSubscriptionPrice when
     * forList is true.
     */
    public static final Map<StockState, Integer> listPeriodLabels = MapsKt.mapOf(
            TuplesKt.to(StockState.Available.INSTANCE, Integer.valueOf(R.string.products_subscription_period_daily)),
            TuplesKt.to(StockState.Preorder.INSTANCE, Integer.valueOf(R.string.products_subscription_period_weekly)),
            TuplesKt.to(StockState.Backordered.INSTANCE, Integer.valueOf(R.string.products_subscription_period_biweekly)),
            TuplesKt.to(StockState.Limited.INSTANCE, Integer.valueOf(R.string.products_subscription_period_monthly)),
            TuplesKt.to(StockState.Unknown.INSTANCE, Integer.valueOf(R.string.products_subscription_period_quarterly)),
            TuplesKt.to(StockState.Discontinued.INSTANCE, Integer.valueOf(R.string.products_subscription_period_annually))
    );

    /**
     * Billing-phrased labels keyed by the same six states.
     */
    public static final Map<StockState, Integer> billingPeriodLabels = MapsKt.mapOf(
            TuplesKt.to(StockState.Available.INSTANCE, Integer.valueOf(R.string.product_pricing_subscription_billing_daily)),
            TuplesKt.to(StockState.Preorder.INSTANCE, Integer.valueOf(R.string.product_pricing_subscription_billing_weekly)),
            TuplesKt.to(StockState.Backordered.INSTANCE, Integer.valueOf(R.string.product_pricing_subscription_billing_biweekly)),
            TuplesKt.to(StockState.Limited.INSTANCE, Integer.valueOf(R.string.product_pricing_subscription_billing_monthly)),
            TuplesKt.to(StockState.Unknown.INSTANCE, Integer.valueOf(R.string.product_pricing_subscription_billing_quarterly)),
            TuplesKt.to(StockState.Discontinued.INSTANCE, Integer.valueOf(R.string.product_pricing_subscription_billing_annually))
    );

    /**
     * Wraps an already formatted price in the period label for the state derived from the
     * recurring charge, choosing list or details labels by forList. Returns null when the chosen
     * map has no entry for that state, after logging a warning; if that state is a Quantified, its
     * availability and quantity are logged as interval and count. Callers treat null as "use the
     * bare price".
     */
    public static String formatSubscriptionPrice(RecurringChargeSettings recurringChargeSettings, String price, boolean forList) {
        StockState stockState = StockState.StockStateResolver.of(recurringChargeSettings);
        Map<StockState, Integer> map = forList ? listPeriodLabels : detailsPeriodLabels;
        Integer labelRes = map.get(stockState);
        String str = null;
        if (labelRes == null) {
            StockState.Quantified quantified = stockState instanceof StockState.Quantified ? (StockState.Quantified) stockState : null;
            log.warn(quantified != null ? "Unknown billing period interval=" + quantified.availability + " count=" + quantified.quantity : "Unknown billing period " + stockState);
        }
        if (labelRes != null) {
            // The template receives the price as a named argument called price.
            str = getResources().getStringWithArgs(labelRes.intValue(), TuplesKt.to("price", price));
        }
        return str;
    }

    /**
     * forList only feeds getPriceType as withSubscription. With false, the result is a plain price
     * or a bulk range; the subscription cases are reached only with true, and both of them then
     * pass false to formatSubscriptionPrice, so they use the details labels.
     */
    public static String formatProductPrice(Product product, boolean forList) {
        String formattedString;
        PriceType priceType = getPriceType(product, forList);
        switch (priceType) {
            case GENERAL:
                formattedString = formatBasePrice(product);
                break;
            case WHOLESALE:
                formattedString = formatBulkPriceRange(product);
                break;
            case SUBSCRIPTION: {
                String subscriptionPrice = null;
                SubscriptionSettings subscriptionSettings = product.getStockData();
                // Only the first recurring charge setting is used; an empty list gives null and
                // falls through to the plain price.
                RecurringChargeSettings recurringCharge = CollectionsKt.firstOrNull(subscriptionSettings.recurringChargeSettings);
                if (recurringCharge != null) {
                    subscriptionPrice = formatSubscriptionPrice(recurringCharge, formatBasePrice(product), false);
                }
                // This fallback covers both a missing recurring charge and a state with no label.
                formattedString = subscriptionPrice != null ? subscriptionPrice : formatBasePrice(product);
                break;
            }
            case WHOLESALE_SUBSCRIPTION: {
                String subscriptionPrice = null;
                SubscriptionSettings subscriptionSettings = product.getStockData();
                // The range is formatted before the check so it can be wrapped; on fallback it is
                // formatted again.
                String bulkPriceRange = formatBulkPriceRange(product);
                RecurringChargeSettings recurringCharge = CollectionsKt.firstOrNull(subscriptionSettings.recurringChargeSettings);
                if (recurringCharge != null) {
                    subscriptionPrice = formatSubscriptionPrice(recurringCharge, bulkPriceRange, false);
                }
                formattedString = subscriptionPrice != null ? subscriptionPrice : formatBulkPriceRange(product);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return formattedString;
    }

    /**
     * The max is the product price and the min is the price of the last media item; both are
     * filled into the accessibility label by name. CollectionsKt.last throws on an empty list, so
     * the media list must be non-empty; the WHOLESALE cases of getPriceType guarantee this.
     */
    public static String formatBulkPriceRange(Product product) {
        Formatter numberFormatter = FormatterRegistry.currencyFormatter;
        String maxPrice = numberFormatter.apply(product.getPrice());
        String minPrice = numberFormatter.apply(CollectionsKt.last(product.getMediaItems()).price);
        return getResources().getStringWithArgs(R.string.product_pricing_bulk_prices_accessibility_label, TuplesKt.to("minPrice", minPrice), TuplesKt.to("maxPrice", maxPrice));
    }

    /**
     * Returns the cost price note alone unless a cost price is given and both values pass y6_2.e;
     * in that case a profit line is appended. With price 20 and cost 15, profitValue is 5
     * formatted as currency, and percent is 5 / 20 * 100 = 25 formatted by productFormatter.
     */
    public static String formatCostPriceNote(double price, Double costPrice) {
        String string = getResources().getString(R.string.Product_variation_CostPrice_note);
        if (costPrice == null || !y6_2.e(price) || !y6_2.e(costPrice)) {
            return string;
        }
        Pair[] pairs = new Pair[2];
        String profitValue = FormatterRegistry.currencyFormatter.apply(price - costPrice);
        String percent = FormatterRegistry.productFormatter.apply((price - costPrice) / price * 100);
        ResourceResolver resourceResolver = getResources();
        pairs[0] = TuplesKt.to("profitValue", profitValue);
        pairs[1] = TuplesKt.to("percent", percent);
        // The profit line goes on its own line below the base note.
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append("\n");
        sb.append(resourceResolver.getStringWithArgs(R.string.Product_variation_CostPrice_Profit_note, pairs));
        return sb.toString();
    }

    /**
     * For archived products, the price modifier of the first default choice replaces the product
     * price when one is present. For example, price 10 with a default choice modifier of 12 shows
     * 12. In every other case, including non-archived products, no options, null choices or no
     * default, the product price itself is formatted.
     */
    public static String formatBasePrice(Product product) {
        double price = product.getPrice();
        if (product.getArchived()) {
            // Prefer the price modifier of the default choice of the first option
            ProductOption productOption = CollectionsKt.firstOrNull(product.getOptions());
            Double priceModifier = null;
            if (productOption != null) {
                List<ProductOptionValue> choices = productOption.getChoices();
                if (choices != null) {
                    ProductOptionValue defaultChoice;
                    // Stops at the first choice flagged as default; if none is flagged,
                    // defaultChoice ends as null and the price stays unchanged.
                    Iterator<ProductOptionValue> it = choices.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            defaultChoice = null;
                            break;
                        }
                        defaultChoice = it.next();
                        if (defaultChoice.isDefault()) {
                            break;
                        }
                    }
                    if (defaultChoice != null) {
                        priceModifier = defaultChoice.getPriceModifier();
                    }
                }
            }
            if (priceModifier != null) {
                price = priceModifier;
            }
        }
        return FormatterRegistry.currencyFormatter.apply(price);
    }

    /**
     * Follows the same dispatch as formatProductPrice but uses the positional range from
     * formatPriceRange. isProductListType picks list labels only in the WHOLESALE_SUBSCRIPTION
     * case; SUBSCRIPTION always passes false and so uses details labels.
     */
    public static String formatPriceDisplay(Product product, boolean withSubscription, boolean isProductListType) {
        String formattedPrice;
        PriceType priceType = getPriceType(product, withSubscription);
        switch (priceType) {
            case GENERAL:
                formattedPrice = formatBasePrice(product);
                break;
            case WHOLESALE:
                formattedPrice = formatPriceRange(product);
                break;
            case SUBSCRIPTION: {
                String subscriptionPrice = null;
                SubscriptionSettings subscriptionSettings = product.getStockData();
                RecurringChargeSettings recurringCharge = CollectionsKt.firstOrNull(subscriptionSettings.recurringChargeSettings);
                if (recurringCharge != null) {
                    subscriptionPrice = formatSubscriptionPrice(recurringCharge, formatBasePrice(product), false);
                }
                formattedPrice = subscriptionPrice != null ? subscriptionPrice : formatBasePrice(product);
                break;
            }
            case WHOLESALE_SUBSCRIPTION: {
                String subscriptionPrice = null;
                SubscriptionSettings subscriptionSettings = product.getStockData();
                String priceRange = formatPriceRange(product);
                RecurringChargeSettings recurringCharge = CollectionsKt.firstOrNull(subscriptionSettings.recurringChargeSettings);
                if (recurringCharge != null) {
                    subscriptionPrice = formatSubscriptionPrice(recurringCharge, priceRange, isProductListType);
                }
                formattedPrice = subscriptionPrice != null ? subscriptionPrice : formatPriceRange(product);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return formattedPrice;
    }

    /**
     * Fills product_details_price_range positionally: first the min (the last media item's price),
     * then the max (the product price). Like formatBulkPriceRange, it needs a non-empty media
     * list.
     */
    public static String formatPriceRange(Product product) {
        Object[] args = new Object[2];
        Formatter numberFormatter = FormatterRegistry.currencyFormatter;
        String maxPrice = numberFormatter.apply(product.getPrice());
        args[0] = numberFormatter.apply(CollectionsKt.last(product.getMediaItems()).price);
        args[1] = maxPrice;
        return getResources().getFormattedString(R.string.product_details_price_range, args);
    }

    /**
     * Subscription counts only when withSubscription is true and getSubscriptionAllowed returns
     * true; a null flag counts as false. Bulk prices mean a non-empty media list.
     */
    public static PriceType getPriceType(Product product, boolean withSubscription) {
        boolean subscription = false;
        if (withSubscription) {
            Boolean subscriptionAllowed = product.getStockData().getSubscriptionAllowed();
            subscription = subscriptionAllowed != null ? subscriptionAllowed.booleanValue() : false;
        }
        boolean hasBulkPrices = !product.getMediaItems().isEmpty();
        // Both true gives WHOLESALE_SUBSCRIPTION, bulk prices alone give WHOLESALE, subscription
        // alone gives SUBSCRIPTION, and neither gives GENERAL.
        return (!subscription || !hasBulkPrices) ? (subscription || !hasBulkPrices) ? (!subscription || hasBulkPrices) ? PriceType.GENERAL : PriceType.SUBSCRIPTION : PriceType.WHOLESALE : PriceType.WHOLESALE_SUBSCRIPTION;
    }

    public static ResourceResolver getResources() {
        return (ResourceResolver) resources.getValue();
    }
}
