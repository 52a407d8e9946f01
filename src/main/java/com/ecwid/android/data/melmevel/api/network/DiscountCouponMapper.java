/*
 * Converts one coupon item from the coupons response into a DiscountCoupon object. Four static
 * enum-to-text tables are filled once by the static initializer and hold the text for each enum
 * constant. toDiscountCoupon reads the item's fields, replaces nulls with defaults, and resolves
 * each text field to an enum constant by passing the matching table to MapUtils.findKeyByValue.
 * The tables are public, mutable EnumMaps shared by every call, so any write to them changes how
 * later items are mapped.
 */
package com.ecwid.android.data.melmevel.api.network;

import java.math.BigDecimal;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.core2.MapUtils;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

public final class DiscountCouponMapper {

    /**
     * Text for each discount type; UNDEFINED has no entry and appears in this class only as the
     * fallback passed to the lookup.
     */
    public static final EnumMap<DiscountCoupon.DiscountType, String> discountTypeNames =
            new EnumMap<>(DiscountCoupon.DiscountType.class);

    /**
     * Text for each coupon status; UNDEFINED is absent here too and is used only as the lookup
     * fallback.
     */
    public static final EnumMap<DiscountCoupon.CouponStatus, String> statusNames =
            new EnumMap<>(DiscountCoupon.CouponStatus.class);

    public static final EnumMap<DiscountCoupon.UsesLimit, String> usesLimitNames =
            new EnumMap<>(DiscountCoupon.UsesLimit.class);

    /**
     * Keyed by customer type but filled with the item's application-limit text.
     */
    public static final EnumMap<DiscountCoupon.CustomerType, String> applicationLimitNames =
            new EnumMap<>(DiscountCoupon.CustomerType.class);

    static {
        // Runs once when the class loads, before toDiscountCoupon can be called; in each Pair the
        // first value is the key and the second is its text.
        MapsKt.putAll(discountTypeNames, new Pair[]{
                TuplesKt.to(DiscountCoupon.DiscountType.ABS, "ABS"),
                TuplesKt.to(DiscountCoupon.DiscountType.PERCENT, "PERCENT"),
                TuplesKt.to(DiscountCoupon.DiscountType.SHIPPING, "SHIPPING"),
                TuplesKt.to(DiscountCoupon.DiscountType.ABS_AND_SHIPPING, "ABS_AND_SHIPPING"),
                TuplesKt.to(DiscountCoupon.DiscountType.PERCENT_AND_SHIPPING, "PERCENT_AND_SHIPPING")
        });

        MapsKt.putAll(statusNames, new Pair[]{
                TuplesKt.to(DiscountCoupon.CouponStatus.ACTIVE, "ACTIVE"),
                TuplesKt.to(DiscountCoupon.CouponStatus.PAUSED, "PAUSED"),
                TuplesKt.to(DiscountCoupon.CouponStatus.EXPIRED, "EXPIRED"),
                TuplesKt.to(DiscountCoupon.CouponStatus.USEDUP, "USEDUP")
        });

        // ONCE_PER_CUSTOMER is stored as ONCEPERCUSTOMER, without underscores, unlike the
        // underscored names in the other tables.
        MapsKt.putAll(usesLimitNames, new Pair[]{
                TuplesKt.to(DiscountCoupon.UsesLimit.UNLIMITED, "UNLIMITED"),
                TuplesKt.to(DiscountCoupon.UsesLimit.ONCE_PER_CUSTOMER, "ONCEPERCUSTOMER"),
                TuplesKt.to(DiscountCoupon.UsesLimit.SINGLE, "SINGLE")
        });

        // ALL_CUSTOMERS is stored as UNLIMITED, the same text that usesLimitNames gives to
        // UsesLimit.UNLIMITED.
        MapsKt.putAll(applicationLimitNames, new Pair[]{
                TuplesKt.to(DiscountCoupon.CustomerType.ALL_CUSTOMERS, "UNLIMITED"),
                TuplesKt.to(DiscountCoupon.CustomerType.REPEATED_CUSTOMERS, "REPEAT_CUSTOMER_ONLY"),
                TuplesKt.to(DiscountCoupon.CustomerType.NEW_CUSTOMER_ONLY, "NEW_CUSTOMER_ONLY")
        });
    }

    /**
     * Replaces nulls with empty strings, zero, empty lists or the epoch, and resolves text fields
     * through the four tables. The result is built from one item, and no state is kept between
     * calls.
     */
    public static final DiscountCoupon toDiscountCoupon(DiscountCouponsResponse.Item item) {
        List products;
        List categories;
        DiscountCoupon.CustomerType customerType;

        DiscountCoupon.Limitations limitations;
        DiscountCoupon.DiscountType discountType;
        DiscountCoupon.CouponStatus couponStatus;
        BigDecimal discountValue;
        BigDecimal totalLimitValue;
        DiscountCoupon.UsesLimit usesLimit;
        Date launchDateValue;
        // Products and categories are both read from the same catalog limit; a missing limit or a
        // missing list gives an empty list, so Limitations never receives null.
        DiscountCouponsResponse.CatalogLimit limitForProducts = item.getCatalogLimit();

        if ( limitForProducts != null  )
        {
            products = limitForProducts.getProducts();

            if ( products == null )
            {
                products = CollectionsKt.emptyList();
            }
        }
        else
        {
            products = CollectionsKt.emptyList();
        }

        DiscountCouponsResponse.CatalogLimit limitForCategories = item.getCatalogLimit();

        if ( limitForCategories != null  )
        {
            categories = limitForCategories.getCategories();

            if ( categories == null )
            {
                categories = CollectionsKt.emptyList();
            }
        }
        else
        {
            categories = CollectionsKt.emptyList();
        }

        limitations = new DiscountCoupon.Limitations(products, categories);
        long id = item.getId();
        String name = item.getName();
        // A null name or code becomes an empty string, so the coupon's name and code are never
        // null.
        String nameValue = name == null ? "" : name;
        String code = item.getCode();
        String codeValue = code == null ? "" : code;
        String discountTypeText = item.getDiscountType();
        String discountTypeName = discountTypeText == null ? "" : discountTypeText;
        // The lookup uses discountTypeNames with UNDEFINED passed as the fallback; a null type is
        // first turned into an empty string, which no entry in that table holds.
        discountType = MapUtils.findKeyByValue(
                discountTypeNames, discountTypeName, DiscountCoupon.DiscountType.UNDEFINED);
        String status = item.getStatus();
        String statusValue = status != null ? status : "";
        couponStatus = MapUtils.findKeyByValue(
                statusNames,
                statusValue,
                DiscountCoupon.CouponStatus.UNDEFINED
        );
        String discount = item.getDiscount();
        // Discount and total limit are parsed as exact decimals: "12.50" becomes 12.50 with scale
        // 2, and null becomes zero. Text that is not a number makes the BigDecimal constructor
        // throw NumberFormatException, which ends the mapping.
        discountValue = discount != null ? new BigDecimal(discount) : BigDecimal.ZERO;
        String totalLimitText = item.getTotalLimit();
        totalLimitValue = totalLimitText != null ? new BigDecimal(totalLimitText) : BigDecimal.ZERO;
        String usesLimitText = item.getUsesLimit();
        // Unlike the fields above, the uses-limit text is passed to the lookup without a null
        // check; UNLIMITED is the fallback given.
        usesLimit = MapUtils.findKeyByValue(usesLimitNames,
                usesLimitText, DiscountCoupon.UsesLimit.UNLIMITED);
        String applicationLimit = item.getApplicationLimit();
        // The customer type also uses the raw text with no null check, and ALL_CUSTOMERS is the
        // fallback.
        customerType = MapUtils.findKeyByValue(applicationLimitNames,
                applicationLimit, DiscountCoupon.CustomerType.ALL_CUSTOMERS);
        long orderCount = item.getOrderCount();
        Date launchDate = item.getLaunchDate();
        // A missing launch date becomes new Date(0), the zero-millisecond epoch instant. Creation,
        // expiration and update dates stay null when they are absent.
        launchDateValue = launchDate == null ? new Date(0) : launchDate;
        Date creationDate = item.getCreationDate();
        Date expirationDate = item.getExpirationDate();
        Date updateDate = item.getUpdateDate();

        // Arguments are passed by position, and the expiration date comes before the creation
        // date, so this call must follow the DiscountCoupon constructor's parameter order exactly.
        return new DiscountCoupon(
                id,
                nameValue,
                codeValue,
                discountType,
                couponStatus,
                discountValue,
                launchDateValue,
                expirationDate,
                creationDate,
                updateDate,
                totalLimitValue,
                usesLimit,
                customerType,
                orderCount,
                limitations
        );
    }
}
