/*
 * Converts discount coupons between three shapes: a network response item, the Realm entity built
 * from it, and the app's DiscountCoupon, and also builds the update request body from edit data.
 * Four shared EnumMaps hold the wire string for each enum value; toRequestBody reads them forward,
 * while toCoupon reads them backward through findKeyByValue. Decimal amounts are kept in the
 * entity as an unscaled value plus a scale, and ID lists as comma-joined text. toRealmEntity
 * writes that form and toCoupon, with parseIdList, reads it back, so the two must stay in step.
 */
package melmevel.mapping;

import com.ecwid.android.data.melmevel.api.network.update.CatalogLimit;
import com.ecwid.android.data.melmevel.api.network.DiscountCouponsResponse;
import com.ecwid.android.data.melmevel.api.network.UpdateDiscountCouponRequestBody;
import com.ecwid.android.data.melmevel.api.storage.DiscountCouponRealmEntity;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CouponStatus;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.CustomerType;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.DiscountType;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.Limitations;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.UsesLimit;
import com.ecwid.android.data.melmevel.objects.DiscountCouponUpdateData;

import app.coupons.UpdatedExpirationDate;
import dates.DateValue;
import realmutils.DateConverter;
import search.SearchKeyBuilder;
import decimals.DecimalPair;
import decimals.DecimalSplitter;

import io.realm.kotlin.types.RealmInstant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class DiscountCouponMapper {
    /**
     * Wire string for each coupon status; UNDEFINED has no entry, so it maps to no string in
     * either direction.
     */
    public static final EnumMap<CouponStatus, String> statusNames;

    public static final EnumMap<DiscountType, String> discountTypeNames;
    /**
     * ONCE_PER_CUSTOMER is spelled "ONCEPERCUSTOMER" with no underscores, so the enum name cannot
     * be sent in place of this map's value.
     */
    public static final EnumMap<UsesLimit, String> usesLimitNames;
    /**
     * Key and value differ for two of the three entries, ALL_CUSTOMERS and REPEATED_CUSTOMERS, so
     * conversions must go through this map.
     */
    public static final EnumMap<CustomerType, String> customerTypeNames;

    static {
        EnumMap<CouponStatus, String> statusMap = new EnumMap<>(CouponStatus.class);
        // The maps are filled once here and then shared by every method; an entry added to one of
        // them is picked up by both parsing and request building.
        MapsKt.putAll(statusMap, new Pair[]{
                TuplesKt.to(CouponStatus.ACTIVE, "ACTIVE"),
                TuplesKt.to(CouponStatus.PAUSED, "PAUSED"),
                TuplesKt.to(CouponStatus.EXPIRED, "EXPIRED"),
                TuplesKt.to(CouponStatus.USEDUP, "USEDUP")
        });
        statusNames = statusMap;

        EnumMap<DiscountType, String> discountTypeMap = new EnumMap<>(DiscountType.class);
        MapsKt.putAll(discountTypeMap, new Pair[]{
                TuplesKt.to(DiscountType.ABS, "ABS"),
                TuplesKt.to(DiscountType.PERCENT, "PERCENT"),
                TuplesKt.to(DiscountType.SHIPPING, "SHIPPING"),
                TuplesKt.to(DiscountType.ABS_AND_SHIPPING, "ABS_AND_SHIPPING"),
                TuplesKt.to(DiscountType.PERCENT_AND_SHIPPING, "PERCENT_AND_SHIPPING")
        });
        discountTypeNames = discountTypeMap;

        EnumMap<UsesLimit, String> usesLimitMap = new EnumMap<>(UsesLimit.class);
        MapsKt.putAll(usesLimitMap, new Pair[]{
                TuplesKt.to(UsesLimit.SINGLE, "SINGLE"),
                TuplesKt.to(UsesLimit.UNLIMITED, "UNLIMITED"),
                TuplesKt.to(UsesLimit.ONCE_PER_CUSTOMER, "ONCEPERCUSTOMER")
        });
        usesLimitNames = usesLimitMap;

        // All customers is sent to the API as "UNLIMITED"
        EnumMap<CustomerType, String> customerTypeMap = new EnumMap<>(CustomerType.class);
        MapsKt.putAll(customerTypeMap, new Pair[]{
                TuplesKt.to(CustomerType.ALL_CUSTOMERS, "UNLIMITED"),
                TuplesKt.to(CustomerType.NEW_CUSTOMER_ONLY, "NEW_CUSTOMER_ONLY"),
                TuplesKt.to(CustomerType.REPEATED_CUSTOMERS, "REPEAT_CUSTOMER_ONLY")
        });
        customerTypeNames = customerTypeMap;
    }

    // Case-insensitive reverse lookup; returns null when no value matches.
    public static Object findKeyByValue(EnumMap map, String value) {
        // EnumMap iterates in enum declaration order and the loop returns on the first match, so
        // if two keys shared a value the earlier declared one would win.
        Iterator it = map.entrySet().iterator();
        Object key = null;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key_tmp = entry.getKey();
            // Example: "percent" matches "PERCENT" and yields DiscountType.PERCENT.
            if (StringsKt.equals(value, (String) entry.getValue(), true)) {
                key = key_tmp;
            }
            if (key != null) {
                return key;
            }
        }
        return key;
    }

    /**
     * Turns the comma-joined text written by toRealmEntity back into IDs; parts that are not plain
     * longs are dropped, e.g. "12,abc,7" gives [12, 7] and "" gives an empty list.
     */
    public static final List<Long> parseIdList(String str) {
        List parts;
        // Null input yields an immutable empty list; any other input yields a new ArrayList.
        if (str == null || (parts = StringsKt.split(str, new String[]{","}, false, 0)) == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<Long> ids = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            // toLongOrNull rejects surrounding spaces, so " 7" would be dropped; text joined by
            // toRealmEntity has none.
            Long id = StringsKt.toLongOrNull(part);
            if (id != null) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Rebuilds the domain coupon from a stored entity, filling defaults where the stored text
     * matches no known value: discount type and status become UNDEFINED, uses limit UNLIMITED and
     * customer type ALL_CUSTOMERS.
     */
    public static final DiscountCoupon toCoupon(DiscountCouponRealmEntity discountCouponRealmEntity) {
        // The amount is unscaled times ten to the minus scale, e.g. unscaled 1250 with scale 2
        // gives 12.50.
        BigDecimal bigDecimal = new BigDecimal(BigInteger.valueOf(discountCouponRealmEntity.getDiscountUnscaledValue()), discountCouponRealmEntity.getDiscountScale());
        long minSubtotalUnscaled = discountCouponRealmEntity.getMinSubtotalUnscaledValue();
        int minSubtotalScale = discountCouponRealmEntity.getMinSubtotalScale();
        BigDecimal bigDecimal2 = new BigDecimal(BigInteger.valueOf(minSubtotalUnscaled), minSubtotalScale);
        Limitations limitations = new Limitations(parseIdList(discountCouponRealmEntity.getProductLimits()), parseIdList(discountCouponRealmEntity.getCategoryLimits()));
        long couponId = discountCouponRealmEntity.getCouponId();
        String name = discountCouponRealmEntity.getName();
        String code = discountCouponRealmEntity.getUniqueCouponCode();
        DiscountType discountType = (DiscountType) findKeyByValue(discountTypeNames, discountCouponRealmEntity.getDiscountType());
        if (discountType == null) {
            discountType = DiscountType.UNDEFINED;
        }
        CouponStatus couponStatus = (CouponStatus) findKeyByValue(statusNames, discountCouponRealmEntity.getStatus());
        if (couponStatus == null) {
            couponStatus = CouponStatus.UNDEFINED;
        }
        RealmInstant launchInstant = discountCouponRealmEntity.getLaunchDate();
        // A missing launch date becomes the epoch, Date(0), while the other three missing dates
        // stay null.
        Date launchDate = launchInstant != null ? DateConverter.toDate(launchInstant) : new Date(0L);
        RealmInstant expirationInstant = discountCouponRealmEntity.getExpirationDate();
        Date expirationDate = expirationInstant != null ? DateConverter.toDate(expirationInstant) : null;
        RealmInstant creationInstant = discountCouponRealmEntity.getCreationDate();
        Date creationDate = creationInstant != null ? DateConverter.toDate(creationInstant) : null;
        RealmInstant updateInstant = discountCouponRealmEntity.getUpdateDate();
        Date updateDate = updateInstant != null ? DateConverter.toDate(updateInstant) : null;
        UsesLimit usesLimit = (UsesLimit) findKeyByValue(usesLimitNames, discountCouponRealmEntity.getUsesLimit());
        if (usesLimit == null) {
            usesLimit = UsesLimit.UNLIMITED;
        }
        CustomerType customerType = (CustomerType) findKeyByValue(customerTypeNames, discountCouponRealmEntity.getApplicationLimit());
        return new DiscountCoupon(couponId, name, code, discountType, couponStatus, bigDecimal, launchDate, expirationDate, creationDate, updateDate, bigDecimal2, usesLimit, customerType == null ? CustomerType.ALL_CUSTOMERS : customerType, discountCouponRealmEntity.getOrderCount(), limitations);
    }

    /**
     * The result is sized to the input list and keeps its order, one coupon per entity.
     */
    public static final ArrayList<DiscountCoupon> toCoupons(List<DiscountCouponRealmEntity> list) {
        Iterable iterable = list;
        ArrayList<DiscountCoupon> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(toCoupon((DiscountCouponRealmEntity) it.next()));
        }
        return arrayList;
    }

    /**
     * Flattens a network item into the storable entity; a null name or code becomes "", a null
     * discount or total limit becomes zero, and null product or category lists become empty text.
     */
    public static final DiscountCouponRealmEntity toRealmEntity(DiscountCouponsResponse.Item item) {
        BigDecimal discount;
        BigDecimal totalLimit;
        String name = item.getName();
        if (name == null) {
            name = "";
        }
        String code = item.getCode();
        if (code == null) {
            code = "";
        }
        String discountText = item.getDiscount();
        // The text is parsed with new BigDecimal, which throws NumberFormatException for
        // non-numeric text; the value is then split into the unscaled value and scale that
        // toCoupon reassembles.
        DecimalPair discountParts = DecimalSplitter.split((discountText == null || (discount = new BigDecimal(discountText)) == null) ? BigDecimal.ZERO : discount);
        String totalLimitText = item.getTotalLimit();
        // The total limit is stored in the minSubtotal fields, so DiscountCoupon's minimum
        // subtotal comes from this value.
        DecimalPair totalLimitParts = DecimalSplitter.split((totalLimitText == null || (totalLimit = new BigDecimal(totalLimitText)) == null) ? BigDecimal.ZERO : totalLimit);
        DiscountCouponsResponse.CatalogLimit catalogLimit = item.getCatalogLimit();
        List<Long> products = catalogLimit != null ? catalogLimit.getProducts() : null;
        List productList = products;
        if (products == null) {
            productList = CollectionsKt.emptyList();
        }
        DiscountCouponsResponse.CatalogLimit catalogLimit2 = item.getCatalogLimit();
        List<Long> categories = catalogLimit2 != null ? catalogLimit2.getCategories() : null;
        List categoryList = categories;
        if (categories == null) {
            categoryList = CollectionsKt.emptyList();
        }
        DiscountCouponRealmEntity discountCouponRealmEntity = new DiscountCouponRealmEntity();
        discountCouponRealmEntity.setCouponId(item.getId());
        discountCouponRealmEntity.setName(name);
        discountCouponRealmEntity.setUniqueCouponCode(code);
        // Search keys are built from the already-defaulted name and code, so they are never built
        // from null.
        discountCouponRealmEntity.setNameInsensitive(SearchKeyBuilder.build(name));
        discountCouponRealmEntity.setUniqueCouponCodeInsensitive(SearchKeyBuilder.build(code));
        // Type, status, uses limit and application limit are stored as the raw response text; they
        // become enums only when toCoupon reads them.
        discountCouponRealmEntity.setDiscountType(item.getDiscountType());
        discountCouponRealmEntity.setStatus(item.getStatus());
        discountCouponRealmEntity.setDiscountUnscaledValue(discountParts.unscaledValue);
        discountCouponRealmEntity.setDiscountScale(discountParts.scale);
        Date launchDate = item.getLaunchDate();
        discountCouponRealmEntity.setLaunchDate(launchDate != null ? DateConverter.toRealmInstant(launchDate) : null);
        Date expirationDate = item.getExpirationDate();
        discountCouponRealmEntity.setExpirationDate(expirationDate != null ? DateConverter.toRealmInstant(expirationDate) : null);
        Date creationDate = item.getCreationDate();
        discountCouponRealmEntity.setCreationDate(creationDate != null ? DateConverter.toRealmInstant(creationDate) : null);
        Date updateDate = item.getUpdateDate();
        discountCouponRealmEntity.setUpdateDate(updateDate != null ? DateConverter.toRealmInstant(updateDate) : null);
        discountCouponRealmEntity.setMinSubtotalUnscaledValue(totalLimitParts.unscaledValue);
        discountCouponRealmEntity.setMinSubtotalScale(totalLimitParts.scale);
        discountCouponRealmEntity.setUsesLimit(item.getUsesLimit());
        discountCouponRealmEntity.setApplicationLimit(item.getApplicationLimit());
        discountCouponRealmEntity.setOrderCount(item.getOrderCount());
        // A limit of -1 means no truncation, so every ID is written; e.g. [3, 5] becomes "3,5",
        // which parseIdList reads back.
        discountCouponRealmEntity.setProductLimits(CollectionsKt.joinToString(productList, ",", "", "", -1, "...", null));
        discountCouponRealmEntity.setCategoryLimits(CollectionsKt.joinToString(categoryList, ",", "", "", -1, "...", null));
        return discountCouponRealmEntity;
    }

    /**
     * Builds the update request from edit data, turning enums into wire strings through the same
     * maps and dates into DateValue text; a null field stays null in the body.
     */
    public static final UpdateDiscountCouponRequestBody toRequestBody(DiscountCouponUpdateData discountCouponUpdateData) {
        List<Long> list = discountCouponUpdateData.getRelatedProductIds();
        List<Long> list2 = discountCouponUpdateData.getRelatedCategoryIds();
        // The catalog limit is left out only when both ID lists are null; if just one is given,
        // the other is passed as null inside it.
        CatalogLimit catalogLimit = (list == null && list2 == null) ? null : new CatalogLimit(list, list2);
        // Status is looked up without a null check; EnumMap.get returns null for a null key, and
        // UNDEFINED also yields null since it has no entry.
        String str = statusNames.get(discountCouponUpdateData.status);
        DiscountType discountType = discountCouponUpdateData.discountType;
        String str2 = discountType != null ? discountTypeNames.get(discountType) : null;
        Date date = discountCouponUpdateData.launchDate;
        DateValue launchDateValue = date != null ? DateValue.fromDate(date) : null;
        String launchDateText = launchDateValue != null ? launchDateValue.toString() : null;
        UpdatedExpirationDate updatedExpirationDate = discountCouponUpdateData.getExpirationDate();
        // A null wrapper and a wrapper holding a null date both produce no expiration text.
        Date expiration = updatedExpirationDate != null ? updatedExpirationDate.getDate() : null;
        DateValue expirationDateValue = expiration != null ? DateValue.fromDate(expiration) : null;
        String expirationDateText = expirationDateValue != null ? expirationDateValue.toString() : null;
        UsesLimit usesLimit = discountCouponUpdateData.usesLimit;
        String str3 = usesLimit != null ? usesLimitNames.get(usesLimit) : null;
        CustomerType customerType = discountCouponUpdateData.applicationLimit;
        String str4 = customerType != null ? customerTypeNames.get(customerType) : null;
        BigDecimal bigDecimal = discountCouponUpdateData.discount;
        BigDecimal totalLimit = discountCouponUpdateData.totalLimit;
        return new UpdateDiscountCouponRequestBody(discountCouponUpdateData.name, discountCouponUpdateData.code, str, bigDecimal, str2, launchDateText, expirationDateText, totalLimit, str3, str4, catalogLimit);
    }
}
