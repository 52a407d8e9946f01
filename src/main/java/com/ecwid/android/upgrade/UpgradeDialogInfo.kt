/*
 * Each subclass fixes its trigger feature and message and keeps the default title. source defaults
 * to the trigger's sourceName, while OrderEditor, EGoods and ProductDimensions take it from the
 * caller. sourceName reads through source, and feature reads through trigger. Because each
 * subclass's base arguments are fixed, only the data classes' source needs to travel in a parcel.
 */
package com.ecwid.android.upgrade

import android.os.Parcelable
import app.features.StoreFeature
import com.ionos.ecommerce.R
import kotlinx.parcelize.Parcelize

/**
 * What the upgrade dialog says for one locked feature: its title and message, the feature that
 * triggered it and the source name that the upgrade flow reports. Null button ids take the
 * dialog's defaults.
 */
sealed class UpgradeDialogInfo(
    @JvmField val trigger: StoreFeature,
    val message: StringOrRes,
    val title: Int = R.string.upgrade_dialog_title,
    val upgradeButtonId: Int? = null,
    val laterButtonId: Int? = null,
) : Parcelable {

    /** The source that the upgrade flow reports; the feature's own name unless a caller gives one. */
    open val source: String
        get() = trigger.sourceName

    /**
     * Follows source, so for the three data classes it is the caller's string, not the trigger's
     * own name.
     */
    val sourceName: String
        get() = source

    val feature: StoreFeature
        get() = trigger

    /**
     * A parcelled object comes back as the same singleton, so equality, identity and when checks
     * on it still hold after unparcelling.
     */
    @Parcelize
    data object AbandonedCarts : UpgradeDialogInfo(StoreFeature.ABANDONED_CARTS, StringOrRes(R.string.upgrade_dialog_abandoned_carts_message))

    @Parcelize
    data object WholesalePrices : UpgradeDialogInfo(StoreFeature.WHOLESALE_PRICES, StringOrRes(R.string.upgrade_dialog_wholesale_prices_message))

    @Parcelize
    data object CompareToPrice : UpgradeDialogInfo(StoreFeature.COMPARE_TO_PRICE, StringOrRes(R.string.upgrade_dialog_compare_to_price_message))

    @Parcelize
    data object RecurringSubscriptions : UpgradeDialogInfo(StoreFeature.RECURRING_SUBSCRIPTIONS, StringOrRes(R.string.upgrade_dialog_recurring_subscriptions_message))

    @Parcelize
    data object DiscountCoupons : UpgradeDialogInfo(StoreFeature.DISCOUNT_COUPONS, StringOrRes(R.string.upgrade_dialog_discount_coupons_message))

    @Parcelize
    data object BuyShippingLabels : UpgradeDialogInfo(StoreFeature.BUY_SHIPPING_LABELS, StringOrRes(R.string.upgrade_dialog_buy_shipping_labels_message))

    @Parcelize
    data object OrderPrivateNote : UpgradeDialogInfo(StoreFeature.ORDER_PRIVATE_NOTE, StringOrRes(R.string.upgrade_dialog_order_private_note_message))

    @Parcelize
    data object ProductVideo : UpgradeDialogInfo(StoreFeature.PRODUCT_VIDEO, StringOrRes(R.string.upgrade_dialog_product_video_message))

    @Parcelize
    data object InstagramShopping : UpgradeDialogInfo(StoreFeature.INSTAGRAM_SHOPPING, StringOrRes(R.string.upgrade_dialog_instagram_shopping_message))

    @Parcelize
    data object CategoryLimit : UpgradeDialogInfo(StoreFeature.CATEGORY_LIMIT, StringOrRes(R.string.upgrade_dialog_category_limit_message))

    @Parcelize
    data object OnlineChat : UpgradeDialogInfo(StoreFeature.ONLINE_CHAT, StringOrRes(R.string.upgrade_dialog_online_chat_message))

    /**
     * ProductRibbon and ProductSubtitle share the RIBBON_SUBTITLE trigger, so their feature and
     * default source are equal; only their message and the object itself tell them apart.
     */
    @Parcelize
    data object ProductRibbon : UpgradeDialogInfo(StoreFeature.RIBBON_SUBTITLE, StringOrRes(R.string.upgrade_dialog_product_ribbon_message))

    @Parcelize
    data object ProductSubtitle : UpgradeDialogInfo(StoreFeature.RIBBON_SUBTITLE, StringOrRes(R.string.upgrade_dialog_product_subtitle_message))

    @Parcelize
    data object CustomerGroups : UpgradeDialogInfo(StoreFeature.CUSTOMER_GROUPS, StringOrRes(R.string.upgrade_dialog_customer_groups_message))

    @Parcelize
    data object CustomerTaxExemption : UpgradeDialogInfo(StoreFeature.CUSTOMER_TAX_EXEMPTION, StringOrRes(R.string.upgrade_dialog_customer_tax_exemption_message))

    @Parcelize
    data object CustomerPrivateNote : UpgradeDialogInfo(StoreFeature.CUSTOMER_PRIVATE_NOTE, StringOrRes(R.string.upgrade_dialog_customer_private_note_message))

    @Parcelize
    data object ProductLimit : UpgradeDialogInfo(StoreFeature.PRODUCT_LIMIT, StringOrRes(R.string.upgrade_dialog_product_limit_message))

    /** The order editor, opened from [source] (e.g. "order_create", "order_edit"). */
    @Parcelize
    data class OrderEditor(override val source: String) :
        UpgradeDialogInfo(StoreFeature.ORDER_EDITOR, StringOrRes(R.string.upgrade_dialog_order_editor_message))

    /** Digital goods, opened from [source] (e.g. "egoods", "product_option_file"). */
    @Parcelize
    data class EGoods(override val source: String) :
        UpgradeDialogInfo(StoreFeature.E_GOODS, StringOrRes(R.string.upgrade_dialog_e_goods_message))

    /** Product dimensions, opened from [source]. */
    @Parcelize
    data class ProductDimensions(override val source: String) :
        UpgradeDialogInfo(StoreFeature.PRODUCT_DIMENSIONS, StringOrRes(R.string.upgrade_dialog_product_dimensions_message))
}
