/*
 * Holds one shared instance of each formatter in a static field, so callers reach them by class
 * name. Field initializers run in declaration order when the class loads: OrderDateFormatter calls
 * UtilsFeature.checkInitialized, and DiscountCouponFormatter reads a string from AppResources.
 * Both must therefore be ready first. The decimal formatter is taken from
 * DecimalSettingsFormatter.INSTANCE, so loading this class also runs that class's registering
 * static block.
 */
package app.format;

import app.auth3.FormatterSettings;

public final class FormatterRegistry implements FormatterSettings {

    public static final FormatterRegistry INSTANCE = new FormatterRegistry();

    public static final CurrencyFormatter currencyFormatter = new CurrencyFormatter();
    /** The currency formatter, as the coupon screens name it. */
    public static final CurrencyFormatter formatter = currencyFormatter;

    public static final RatioFormatter ratioFormatter = new RatioFormatter();

    public static final ProductFormatter productFormatter = new ProductFormatter();

    public static final GroupedIntegerFormatter integerFormatter = new GroupedIntegerFormatter();

    public static final PercentFormatter labelFormatter = new PercentFormatter();

    public static final OrderDateFormatter orderDateFormatter = new OrderDateFormatter();

    public static final SpacedAmountFormatter spacedAmountFormatter = new SpacedAmountFormatter();

    public static final AbbreviatedNumberFormatter moneyFormatter = new AbbreviatedNumberFormatter();

    public static final DiscountCouponFormatter discountCouponFormatter = new DiscountCouponFormatter();

    public static final DecimalSettingsFormatter decimalFormatter;

    static {
        DecimalSettingsFormatter decimalSettingsFormatter = DecimalSettingsFormatter.INSTANCE;
        decimalFormatter = decimalSettingsFormatter;
    }

    /**
     * The body is empty; calling it only forces this class, and with it every formatter above, to
     * load and initialize.
     */
    public static void warmUp() {
    }

    public static void warmUpLocale() {
    }
}
