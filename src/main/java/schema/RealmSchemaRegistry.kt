/*
 * Gathers the Realm model classes of the user realm into a single fixed set. The set is created
 * the first time the object is touched and then shared by every reader. It takes in sync
 * bookkeeping, abandoned carts, categories, customers, orders, products, reviews, images waiting
 * to upload and more. Readers can use classes or schemaClasses, which hand back the same instance.
 * No class in it is shared with ProfileSchema or SettingsSchema, so none of these models is kept
 * in two of the three realms.
 */
package schema

import com.ecwid.android.common.sync.storage.SyncParamsRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.AbandonedOrderRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.CreditCardStatusRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.CustomSurchargeRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.HandlingFeeRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderCouponDescriptionRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderDiscountInfoRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderExtraFieldRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemFileRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemOptionFileRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemOptionRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemOptionSelectionRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemTaxRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShippingOptionRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.TaxOnShippingRealmEntity
import com.ecwid.android.data.categories.api.storage.objects.CategoryImageRealmEntity
import com.ecwid.android.data.categories.api.storage.objects.CategoryRealmEntity
import com.ecwid.android.data.customergroups.api.storage.CustomerGroupRealmEntity
import com.ecwid.android.data.customers.api.storage.CustomerContactRealmEntity
import com.ecwid.android.data.customers.api.storage.CustomerRealmEntity
import com.ecwid.android.data.customers.api.storage.CustomerStatsRealmEntity
import com.ecwid.android.data.dashboard.api.storage.entities.DashboardSummaryRealmEntity
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity
import com.ecwid.android.data.ordernotifications.api.storage.entities.OrderNotificationRealmEntity
import com.ecwid.android.data.ordernotifications.api.storage.entities.OrderNotificationStatsRealmEntity
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity
import com.ecwid.android.data.orders.api.storage.entities.OrderUtmDataRealmEntity
import com.ecwid.android.data.orderstatus.api.storage.entities.OrderStatusRealmEntity
import com.ecwid.android.data.passcode.storage.PassCodePreferenceEntity
import com.ecwid.android.data.productreviews.entities.ReviewRealmEntity
import com.ecwid.android.data.productreviews.entities.ReviewsTotalCountRealmEntity
import com.ecwid.android.data.productreviews.entities.SyncedReviewIdRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ImageDataReferenceRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductAttributeRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductCombinationOptionRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductCombinationRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductFileRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductMediaImageRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductMediaVideoRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductOptionChoiceRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductOptionRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ProductsFilterSettingsRealmEntity
import com.ecwid.android.data.products.api.storage.entities.RecurringChargeSettingsRealmEntity
import com.ecwid.android.data.products.api.storage.entities.RelatedCategoryRealmEntity
import com.ecwid.android.data.products.api.storage.entities.RelatedProductsRealmEntity
import com.ecwid.android.data.products.api.storage.entities.RibbonRealmEntity
import com.ecwid.android.data.products.api.storage.entities.ScannedProductsEntity
import com.ecwid.android.data.products.api.storage.entities.SubscriptionSettingsRealmEntity
import com.ecwid.android.data.products.api.storage.entities.WholesalePriceRealmEntity
import com.ecwid.android.data.producttypes.api.storage.entities.ProductTypeAttributeRealmEntity
import com.ecwid.android.data.producttypes.api.storage.entities.ProductTypeRealmEntity
import com.ecwid.android.data.shoppingcart.api.storage.entities.ShoppingCartItemOptionRealmEntity
import com.ecwid.android.data.shoppingcart.api.storage.entities.ShoppingCartItemOptionSelectionRealmEntity
import com.ecwid.android.data.trackingnumberrules.api.storage.entities.TrackingNumberRuleRealmEntity
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingCategoryImageRealmEntity
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingCombinationImageRealmEntity
import com.ecwid.android.data.uploadingimages.api.storage.entities.UploadingProductImageRealmEntity
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShipmentsRealmEntity
import com.ecwid.android.data.lateststats.api.storage.LatestStatsEntity
import com.ecwid.android.sdk.services.storage.blog.ArticleRealmEntity
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/**
 * The classes that the user realm (user.realm) keeps: the store's catalogue, orders, customers and what syncs with them.
 */
object RealmSchemaRegistry {
    /**
     * The set holds sixty-three entries, each a different class, so its size is 63. setOf keeps
     * the written order, which matches the order of the imports, and would fold a repeated line
     * into one: a duplicate does no harm, while a missing class does. The explicit type argument
     * binds every element to KClass<out TypedRealmObject>. Plain and embedded Realm classes both
     * fit that bound, and anything else is a compile error. Realm Kotlin checks the schema when
     * the realm opens. The check fails if a field links to, lists or embeds a class that is not in
     * this set, so a new entity's referenced classes have to be added along with it.
     */
    val classes: Set<KClass<out TypedRealmObject>> = setOf<KClass<out TypedRealmObject>>(
        SyncParamsRealmEntity::class,
        AbandonedOrderRealmEntity::class,
        CreditCardStatusRealmEntity::class,
        CustomSurchargeRealmEntity::class,
        HandlingFeeRealmEntity::class,
        OrderCouponDescriptionRealmEntity::class,
        OrderDiscountInfoRealmEntity::class,
        OrderExtraFieldRealmEntity::class,
        OrderItemFileRealmEntity::class,
        OrderItemOptionFileRealmEntity::class,
        OrderItemOptionRealmEntity::class,
        OrderItemOptionSelectionRealmEntity::class,
        OrderItemRealmEntity::class,
        OrderItemTaxRealmEntity::class,
        PersonInfoRealmEntity::class,
        ShippingOptionRealmEntity::class,
        TaxOnShippingRealmEntity::class,
        CategoryImageRealmEntity::class,
        CategoryRealmEntity::class,
        CustomerGroupRealmEntity::class,
        CustomerContactRealmEntity::class,
        CustomerRealmEntity::class,
        CustomerStatsRealmEntity::class,
        DashboardSummaryRealmEntity::class,
        DiscountCouponRealmEntity::class,
        OrderNotificationRealmEntity::class,
        OrderNotificationStatsRealmEntity::class,
        OrderRealmEntity::class,
        OrderUtmDataRealmEntity::class,
        OrderStatusRealmEntity::class,
        PassCodePreferenceEntity::class,
        ReviewRealmEntity::class,
        ReviewsTotalCountRealmEntity::class,
        SyncedReviewIdRealmEntity::class,
        ImageDataReferenceRealmEntity::class,
        ProductAttributeRealmEntity::class,
        ProductCombinationOptionRealmEntity::class,
        ProductCombinationRealmEntity::class,
        ProductFileRealmEntity::class,
        ProductMediaImageRealmEntity::class,
        ProductMediaVideoRealmEntity::class,
        ProductOptionChoiceRealmEntity::class,
        ProductOptionRealmEntity::class,
        ProductRealmEntity::class,
        ProductsFilterSettingsRealmEntity::class,
        RecurringChargeSettingsRealmEntity::class,
        RelatedCategoryRealmEntity::class,
        RelatedProductsRealmEntity::class,
        RibbonRealmEntity::class,
        ScannedProductsEntity::class,
        SubscriptionSettingsRealmEntity::class,
        WholesalePriceRealmEntity::class,
        ProductTypeAttributeRealmEntity::class,
        ProductTypeRealmEntity::class,
        ShoppingCartItemOptionRealmEntity::class,
        ShoppingCartItemOptionSelectionRealmEntity::class,
        TrackingNumberRuleRealmEntity::class,
        UploadingCategoryImageRealmEntity::class,
        UploadingCombinationImageRealmEntity::class,
        UploadingProductImageRealmEntity::class,
        ShipmentsRealmEntity::class,
        LatestStatsEntity::class,
        ArticleRealmEntity::class,
    )

    /**
     * A second name for classes. It is a getter with no backing field, so every read returns that
     * same set instance. The two names therefore can never disagree, and adding an entry to
     * classes is enough for both. It has only a getter, so it cannot be reassigned, and the Set
     * type offers no way to add or remove entries through it.
     */
    val schemaClasses: Set<KClass<out TypedRealmObject>>
        get() = classes
}
