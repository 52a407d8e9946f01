/*
 * Converts one orders API response object, whose fields may all be absent, into the domain Order.
 * mapOrder reads every field and fills gaps with defaults: empty strings, zeros, false, or the
 * epoch. It builds nested value objects inline or through mapPersonInfo, mapUtmData,
 * OrderItemMapper and DiscountCouponMapper, then passes everything to Order's positional
 * constructor. All methods are static and keep no state, so they can be called in any order and
 * from any thread. mapPersonInfo and mapUtmData are public and can also be used on their own.
 */
package com.ecwid.android.data.orders.api.network;

import app.orders.model.CreditCardStatus;
import app.orders.model.CustomSurcharge;
import app.orders.model.DiscountInfo;
import app.orders.model.HandlingFeeInfo;
import app.orders.model.OrderExtraField;
import app.orders.model.OrderInfoSection;
import app.orders.model.OrderUtmData;
import app.orders.model.Shipments;
import app.orders.model.ShippingOption;
import app.orders.model.TaxOnShipping;

import com.ecwid.android.data.address.objects.Location;
import com.ecwid.android.data.melmevel.api.network.DiscountCouponMapper;
import com.ecwid.android.data.melmevel.api.network.DiscountCouponsResponse;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus;
import com.ecwid.android.data.orders.objects.status.PaymentStatus;
import com.ecwid.android.strings.TruncatedString;

import app.core2.MapUtils;

import credentials.AuthToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Maps the orders API response model to the domain [Order] object.
 */
public final class OrderResponseMapper {

    /**
     * Maps a single [OrderResponse] from the API to a domain [Order].
     */
    public static final Order mapOrder(OrdersResponse.OrderResponse response) {
        // A missing identifier becomes an empty string, so Order always receives a non-null id.
        // orderIdHashCode further down re-reads the raw id instead of this defaulted copy.
        String id = response.getId();
        if (id == null) {
            id = "";
        }

        Long orderNumber = response.getOrderNumber();
        // This unboxing pattern repeats for every numeric field: an absent number becomes 0. A
        // missing order number therefore looks the same downstream as a real zero.
        long longValue = orderNumber != null ? orderNumber.longValue() : 0L;

        String vendorOrderNumber = response.getVendorOrderNumber();
        // Vendor order number and public uid get the same empty-string default as the id, so none
        // of the three reaches Order as null.
        String str = vendorOrderNumber == null ? "" : vendorOrderNumber;

        String publicUid = response.getPublicUid();
        if (publicUid == null) {
            publicUid = "";
        }

        Double subtotal = response.getSubtotal();
        // Money amounts are held as double and default to 0.0. A response with subtotal null but
        // total 12.5 yields subtotal 0.0 and total 12.5, with no sign that the subtotal was
        // missing.
        double doubleValue = subtotal != null ? subtotal.doubleValue() : 0.0d;

        Double usdTotal = response.getUsdTotal();
        double doubleValue2 = usdTotal != null ? usdTotal.doubleValue() : 0.0d;

        Double total = response.getTotal();
        double doubleValue3 = total != null ? total.doubleValue() : 0.0d;

        Double totalWithoutTax = response.getTotalWithoutTax();
        double doubleValue4 = totalWithoutTax != null ? totalWithoutTax.doubleValue() : 0.0d;

        AuthToken email = response.getEmail();
        // The email arrives wrapped, and its value field is what gets stored. A null wrapper or a
        // null value both end up as an empty string.
        String emailString = email != null ? email.value : null;
        if (emailString == null) {
            emailString = "";
        }

        // The payment method, module and params map pass through unchanged and may be null. Unlike
        // the identifiers above, they get no default.
        String paymentMethod = response.getPaymentMethod();
        String paymentModule = response.getPaymentModule();
        Map<String, String> paymentParams = response.getPaymentParams();

        String paymentStatus = response.getPaymentStatus();
        // The raw status string is resolved against the lookup's JSON-name table. The result for
        // an unknown or null string is decided inside that lookup, not here.
        PaymentStatus paymentStatusInfo = PaymentStatus.Lookup.fromValue(paymentStatus, PaymentStatus.Lookup.getJsonNames());

        String fulfillmentStatus = response.getFulfillmentStatus();
        // Fulfillment status is resolved the same way, against its own registry's JSON names.
        FulfillmentStatus fulfillmentStatusInfo = FulfillmentStatus.StatusRegistry.fromWireName(fulfillmentStatus, FulfillmentStatus.StatusRegistry.getJsonNames());

        Double tax = response.getTax();
        double doubleValue5 = tax != null ? tax.doubleValue() : 0.0d;

        String ipAddress = response.getIpAddress();
        // Referrer and IP strings are copied as-is and may be null.
        String refererUrl = response.getRefererUrl();
        String globalReferer = response.getGlobalReferer();

        Double couponDiscount = response.getCouponDiscount();
        // The four discount amounts and the combined total after membership discount all default
        // to 0.0 when absent. They are never derived from each other here.
        double doubleValue6 = couponDiscount != null ? couponDiscount.doubleValue() : 0.0d;

        Double volumeDiscount = response.getVolumeDiscount();
        double doubleValue7 = volumeDiscount != null ? volumeDiscount.doubleValue() : 0.0d;

        Double discount = response.getDiscount();
        double doubleValue8 = discount != null ? discount.doubleValue() : 0.0d;

        Double membershipBasedDiscount = response.getMembershipBasedDiscount();
        double doubleValue9 = membershipBasedDiscount != null ? membershipBasedDiscount.doubleValue() : 0.0d;

        Double totalAndMembershipBasedDiscount = response.getTotalAndMembershipBasedDiscount();
        double doubleValue10 = totalAndMembershipBasedDiscount != null ? totalAndMembershipBasedDiscount.doubleValue() : 0.0d;

        Long customerId = response.getCustomerId();
        // A missing customer id becomes 0L, which cannot be told apart from a real id of zero.
        long longValue2 = customerId != null ? customerId.longValue() : 0L;

        String customerGroup = response.getCustomerGroup();
        Date createDate = response.getCreateDate();
        // The creation date falls back to the epoch (new Date(0L)) so it is never null. updateDate
        // on the next lines is passed through and can be null.
        if (createDate == null) {
            createDate = new Date(0L);
        }

        Date updateDate = response.getUpdateDate();

        Long createTimestamp = response.getCreateTimestamp();
        // The raw timestamps default to 0L independently of the Date fields. A response may
        // therefore carry a createDate together with a zero createTimestamp, or the reverse.
        long longValue3 = createTimestamp != null ? createTimestamp.longValue() : 0L;

        Long updateTimestamp = response.getUpdateTimestamp();
        long longValue4 = updateTimestamp != null ? updateTimestamp.longValue() : 0L;

        String orderComments = response.getOrderComments();
        String trackingNumber = response.getTrackingNumber();
        String externalTransactionId = response.getExternalTransactionId();
        String externalTransactionUrl = response.getExternalTransactionUrl();
        String affiliateId = response.getAffiliateId();

        Boolean hidden = response.getHidden();
        // A missing hidden flag is treated as false, so orders are visible unless the response
        // says otherwise.
        boolean booleanValue = hidden != null ? hidden.booleanValue() : false;

        // Map inner nested objects
        OrdersResponse.CreditCardStatus creditCardStatusSource = response.getCreditCardStatus();
        // Nested objects follow one rule. A missing source object leaves the domain field null
        // rather than building an empty instance, and present objects copy their fields with nulls
        // kept.
        CreditCardStatus creditCardStatus = null;
        if (creditCardStatusSource != null) {
            String avsMessage = creditCardStatusSource.getAvsMessage();
            String cvvMessage = creditCardStatusSource.getCvvMessage();
            creditCardStatus = new CreditCardStatus(avsMessage, cvvMessage);
        }

        // Billing and shipping persons share one mapper, which returns null for an absent person.
        // Either party may therefore be null on the resulting Order.
        PersonInfo billingPerson = mapPersonInfo(response.getBillingPerson());
        PersonInfo shippingPerson = mapPersonInfo(response.getShippingPerson());

        OrdersResponse.ShippingOptionInfo shippingOptionSource = response.getShippingOption();
        ShippingOption shippingOption = null;
        if (shippingOptionSource != null) {
            String shippingMethodName = shippingOptionSource.getShippingMethodName();
            Double shippingRate = shippingOptionSource.getShippingRate();
            String estimatedTransitTime = shippingOptionSource.getEstimatedTransitTime();
            String shippingCarrierName = shippingOptionSource.getShippingCarrierName();
            Boolean isPickup = shippingOptionSource.isPickup();
            String pickupInstruction = shippingOptionSource.getPickupInstruction();
            String fulfillmentType = shippingOptionSource.getFulfillmentType();
            shippingOption = new ShippingOption(shippingMethodName, shippingRate, estimatedTransitTime, shippingCarrierName, isPickup, pickupInstruction, fulfillmentType);
        }

        OrdersResponse.HandlingFeeInfo handlingFeeSource = response.getHandlingFee();
        HandlingFeeInfo handlingFee = null;
        if (handlingFeeSource != null) {
            String name = handlingFeeSource.getName();
            Double valueDouble = handlingFeeSource.getValue();
            String description = handlingFeeSource.getDescription();
            handlingFee = new HandlingFeeInfo(name, valueDouble, description);
        }

        TruncatedString truncatedPrivateAdminNotes = response.getPrivateAdminNotes();
        // Admin notes arrive wrapped and are unwrapped to their value. An absent wrapper leaves
        // the notes null rather than empty.
        String privateAdminNotes = truncatedPrivateAdminNotes != null ? truncatedPrivateAdminNotes.value : null;

        List<OrdersResponse.OrderItem> responseItems = response.getItems();
        List itemsList;
        if (responseItems != null) {
            Iterable<OrdersResponse.OrderItem> itemSources = responseItems;
            // collectionSizeOrDefault returns the size for a Collection and 10 otherwise, only to
            // presize the ArrayList. A null items list becomes an empty list, so the items passed
            // to Order are never null.
            int itemCount = CollectionsKt.collectionSizeOrDefault(itemSources, 10);
            Collection mappedItems = new ArrayList(itemCount);
            for (Iterator iterator = itemSources.iterator(); iterator.hasNext(); ) {
                Object item = iterator.next();
                OrdersResponse.OrderItem orderItemResponse = (OrdersResponse.OrderItem) item;
                // Each element is handed to OrderItemMapper one by one, and the output keeps the
                // response's item order.
                mappedItems.add(OrderItemMapper.toOrderItem(orderItemResponse));
            }
            itemsList = (List) mappedItems;
        } else {
            itemsList = CollectionsKt.emptyList();
        }

        List<OrdersResponse.DiscountInfo> discountInfoList = response.getDiscountInfo();
        List discountInfoItems;
        if (discountInfoList != null) {
            Iterable<OrdersResponse.DiscountInfo> discountSources = discountInfoList;
            int discountCount = CollectionsKt.collectionSizeOrDefault(discountSources, 10);
            Collection mappedDiscounts = new ArrayList(discountCount);
            for (Iterator iterator2 = discountSources.iterator(); iterator2.hasNext(); ) {
                Object item2 = iterator2.next();
                OrdersResponse.DiscountInfo discountInfoResponse = (OrdersResponse.DiscountInfo) item2;
                // Each discount element is dereferenced directly, so the list must not contain
                // null entries. All five fields are copied as-is, nulls included.
                Double value = discountInfoResponse.getValue();
                String type = discountInfoResponse.getType();
                String base = discountInfoResponse.getBase();
                Double orderTotal = discountInfoResponse.getOrderTotal();
                String description = discountInfoResponse.getDescription();
                DiscountInfo discountInfoMapped = new DiscountInfo(value, type, base, orderTotal, description);
                mappedDiscounts.add(discountInfoMapped);
            }
            discountInfoItems = (List) mappedDiscounts;
        } else {
            discountInfoItems = CollectionsKt.emptyList();
        }

        DiscountCouponsResponse.Item discountCouponResponse = response.getDiscountCoupon();
        // Coupon conversion is delegated only when a coupon is present; otherwise the coupon stays
        // null.
        DiscountCoupon discountCoupon = discountCouponResponse != null ? DiscountCouponMapper.toDiscountCoupon(discountCouponResponse) : null;

        Boolean colaSendInvoiceToCustomer = response.getColaSendInvoiceToCustomer();
        Date pickupTime = response.getPickupTime();

        List<OrdersResponse.TaxOnShipping> responseTaxes = response.getTaxesOnShipping();
        List taxesOnShipping;
        if (responseTaxes != null) {
            Iterable<OrdersResponse.TaxOnShipping> taxSources = responseTaxes;
            // Unlike the other lists, this one is not presized and tolerates null elements. A null
            // entry produces no TaxOnShipping and is skipped, so a response list of [null, tax]
            // maps to a one-element list.
            Collection mappedTaxes = new ArrayList();
            for (Object item3 : taxSources) {
                TaxOnShipping taxMapped = null;
                OrdersResponse.TaxOnShipping taxOnShippingSource = (OrdersResponse.TaxOnShipping) item3;
                if (taxOnShippingSource != null) {
                    String name = taxOnShippingSource.getName();
                    Double value = taxOnShippingSource.getValue();
                    Double taxTotal = taxOnShippingSource.getTotal();
                    taxMapped = new TaxOnShipping(name, value, taxTotal);
                }
                if (taxMapped != null) {
                    mappedTaxes.add(taxMapped);
                }
            }
            taxesOnShipping = (List) mappedTaxes;
        } else {
            taxesOnShipping = CollectionsKt.emptyList();
        }

        String refererId = response.getRefererId();
        Boolean disableAllCustomerNotifications = response.getDisableAllCustomerNotifications();
        Boolean externalFulfillment = response.getExternalFulfillment();
        // These fulfilment and delivery fields pass through unchanged and keep their nulls.
        String externalOrderId = response.getExternalOrderId();
        Date latestShipDate = response.getLatestShipDate();
        Date latestDeliveryDate = response.getLatestDeliveryDate();

        List<OrdersResponse.OrderExtraField> extraFieldsResponse = response.getOrderExtraFields();
        List orderExtraFields;
        if (extraFieldsResponse != null) {
            Iterable<OrdersResponse.OrderExtraField> extraFieldSources = extraFieldsResponse;
            Set<String> createOrderTitlesEnabledFieldIds = OrderExtraField.Companion.getHiddenFieldIds();
            int extraFieldCount = CollectionsKt.collectionSizeOrDefault(extraFieldSources, 10);
            Collection mappedExtraFields = new ArrayList(extraFieldCount);
            for (Iterator iterator4 = extraFieldSources.iterator(); iterator4.hasNext(); ) {
                Object item4 = iterator4.next();
                OrdersResponse.OrderExtraField extraFieldResponse = (OrdersResponse.OrderExtraField) item4;
                String fieldId = extraFieldResponse.getId();
                // Id, title and value default to empty strings. A null value therefore becomes
                // blank and is removed by the filter pass below.
                if (fieldId == null) fieldId = "";
                String title = extraFieldResponse.getTitle();
                if (title == null) title = "";
                String value = extraFieldResponse.getValue();
                if (value == null) value = "";
                // The display-section wire name is matched against OrderInfoSection.jsonNames,
                // with ADDITIONAL_INFO supplied as the fallback argument.
                OrderInfoSection displaySection = MapUtils.findKeyByValue(OrderInfoSection.jsonNames, extraFieldResponse.getOrderDetailsDisplaySection(), OrderInfoSection.ADDITIONAL_INFO);
                String customerInputType = extraFieldResponse.getCustomerInputType();
                String orderByStr = extraFieldResponse.getOrderBy();
                // orderBy is sent as a string. toLongOrNull gives 5 for "5" and null for "abc" or
                // "", so a malformed value leaves orderBy null instead of throwing.
                Long orderBy = orderByStr != null ? StringsKt.toLongOrNull(orderByStr) : null;
                
                OrderExtraField extraField = new OrderExtraField(fieldId, title, value, displaySection, customerInputType, orderBy);
                mappedExtraFields.add(extraField);
            }
            
            Iterable extraFieldsToFilter = (Iterable) mappedExtraFields;
            // A second pass keeps only fields whose value is not blank; isBlank is true for empty
            // or whitespace-only text. Values "gift", "" and "  " leave one field, and input order
            // is preserved.
            Collection<Object> nonBlankExtraFields = new ArrayList<Object>();
            for (Object element : extraFieldsToFilter) {
                OrderExtraField it = (OrderExtraField) element;
                if (!StringsKt.isBlank(it.getValue())) {
                    nonBlankExtraFields.add(element);
                }
            }
            orderExtraFields = (List) nonBlankExtraFields;
        } else {
            orderExtraFields = CollectionsKt.emptyList();
        }

        List<OrdersResponse.CustomSurcharge> responseCustomSurcharges = response.getCustomSurcharges();
        // Surcharges, and shipments below, start as null and stay null when the response omits
        // them. Items, discounts and extra fields fall back to an empty list instead, so consumers
        // of Order must handle null for these two.
        List customSurcharges = null;
        if (responseCustomSurcharges != null) {
            Iterable<OrdersResponse.CustomSurcharge> surchargeSources = responseCustomSurcharges;
            int surchargeCount = CollectionsKt.collectionSizeOrDefault(surchargeSources, 10);
            Collection mappedSurcharges = new ArrayList(surchargeCount);
            for (Iterator iterator5 = surchargeSources.iterator(); iterator5.hasNext(); ) {
                Object item5 = iterator5.next();
                OrdersResponse.CustomSurcharge responseSurcharge = (OrdersResponse.CustomSurcharge) item5;
                String surchargeId = responseSurcharge.getId();
                Double value = responseSurcharge.getValue();
                String type = responseSurcharge.getType();
                Double surchargeTotal = responseSurcharge.getTotal();
                String description = responseSurcharge.getDescription();
                String descriptionTranslated = responseSurcharge.getDescriptionTranslated();
                Boolean taxable = responseSurcharge.getTaxable();
                // Every surcharge element is dereferenced, so entries must be non-null. Its seven
                // fields are copied unchanged.
                CustomSurcharge correspondingDomainSurcharge = new CustomSurcharge(surchargeId, value, type, surchargeTotal, description, descriptionTranslated, taxable);
                mappedSurcharges.add(correspondingDomainSurcharge);
            }
            customSurcharges = (List) mappedSurcharges;
        }

        String responseId = response.getId();
        // A numeric key is derived from the raw id: String.hashCode widened to long with its sign
        // kept, so "a" gives 97 and a negative hash stays negative. A null id gives 0L, the same
        // as hashing the defaulted empty string. Different ids can share a hash.
        long orderIdHashCode = responseId != null ? (long) responseId.hashCode() : 0L;

        List<OrdersResponse.Shipments> responseShipments = response.getShipments();
        List shipments = null;
        if (responseShipments != null) {
            Iterable<OrdersResponse.Shipments> shipmentSources = responseShipments;
            int shipmentCount = CollectionsKt.collectionSizeOrDefault(shipmentSources, 10);
            Collection mappedShipments = new ArrayList(shipmentCount);
            for (Iterator iterator6 = shipmentSources.iterator(); iterator6.hasNext(); ) {
                Object item6 = iterator6.next();
                OrdersResponse.Shipments responseShipment = (OrdersResponse.Shipments) item6;
                String shipmentId = responseShipment.getId();
                String created = responseShipment.getCreated();
                // Shipment id and creation value are copied as plain strings; created is not
                // parsed into a Date.
                Shipments correspondingDomainShipment = new Shipments(shipmentId, created);
                mappedShipments.add(correspondingDomainShipment);
            }
            shipments = (List) mappedShipments;
        }

        Boolean shippingLabelAvailableForShipment = response.getShippingLabelAvailableForShipment();
        // Label availability is false when the response omits it.
        boolean shippingLabelAvailable = shippingLabelAvailableForShipment != null ? shippingLabelAvailableForShipment.booleanValue() : false;

        Double giftCardRedemption = response.getGiftCardRedemption();
        // Gift card fields stay boxed and nullable, so here an absent amount remains
        // distinguishable from zero, unlike the totals above.
        Double totalBeforeGiftCardRedemption = response.getTotalBeforeGiftCardRedemption();
        Boolean giftCardDoubleSpending = response.getGiftCardDoubleSpending();

        Boolean pricesIncludeTax = response.getPricesIncludeTax();
        String customerTaxId = response.getCustomerTaxId();

        OrdersResponse.UtmData utmDataResponse = response.getUtmData();
        OrderUtmData orderUtmData = null;
        if (utmDataResponse != null) {
            // The single UTM record is mapped only when present and otherwise stays null.
            orderUtmData = mapUtmData(utmDataResponse);
        }

        List<OrdersResponse.UtmData> responseUtmDataSets = response.getUtmDataSets();
        List utmDataSets;
        // A null UTM list becomes an empty list. Each entry goes through mapUtmData, which
        // dereferences its argument, so entries must be non-null.
        if (responseUtmDataSets != null) {
            Iterable<OrdersResponse.UtmData> utmSources = responseUtmDataSets;
            int utmCount = CollectionsKt.collectionSizeOrDefault(utmSources, 10);
            Collection mappedUtmData = new ArrayList(utmCount);
            for (Iterator iterator7 = utmSources.iterator(); iterator7.hasNext(); ) {
                Object item7 = iterator7.next();
                mappedUtmData.add(mapUtmData((OrdersResponse.UtmData) item7));
            }
            utmDataSets = (List) mappedUtmData;
        } else {
            utmDataSets = CollectionsKt.emptyList();
        }

        // Order takes its arguments purely by position, and many neighbours share a type: runs of
        // doubles, longs, Dates and Strings. Swapping two of them still compiles but stores values
        // in the wrong fields. The literal null and false fill two slots that are not read from
        // the response.
        return new Order(
                id, longValue, str, publicUid, doubleValue, doubleValue2, doubleValue3, doubleValue4,
                emailString, paymentMethod, paymentModule, paymentParams, paymentStatusInfo, fulfillmentStatusInfo,
                doubleValue5, ipAddress, refererUrl, globalReferer, doubleValue6, doubleValue7, doubleValue8,
                doubleValue9, doubleValue10, longValue2, customerGroup, createDate, updateDate, longValue3, longValue4,
                null, orderComments, trackingNumber, externalTransactionId, externalTransactionUrl, affiliateId,
                booleanValue, creditCardStatus, billingPerson, shippingPerson, shippingOption, handlingFee,
                privateAdminNotes, itemsList, discountInfoItems, discountCoupon,
                colaSendInvoiceToCustomer, pickupTime, taxesOnShipping, refererId, disableAllCustomerNotifications,
                externalFulfillment, externalOrderId, latestShipDate, latestDeliveryDate,
                orderExtraFields, giftCardRedemption, totalBeforeGiftCardRedemption, giftCardDoubleSpending,
                customSurcharges, shipments, shippingLabelAvailable, orderIdHashCode, pricesIncludeTax, false,
                customerTaxId, orderUtmData, utmDataSets
        );
    }

    /**
     * Maps a nullable API person to PersonInfo and returns null for null input. Wrapped text
     * fields are unwrapped through their value field and, like the country and state codes,
     * default to empty strings.
     */
    public static final PersonInfo mapPersonInfo(OrdersResponse.PersonInfo person) {
        if (person == null) {
            return null;
        }

        AuthToken nameSource = person.getName();
        String nameStr = nameSource != null ? nameSource.value : null;
        if (nameStr == null) {
            nameStr = "";
        }

        AuthToken companySource = person.getCompanyName();
        String companyStr = companySource != null ? companySource.value : null;
        if (companyStr == null) {
            companyStr = "";
        }

        AuthToken emailSource = person.getEmail();
        String emailStr = emailSource != null ? emailSource.value : null;
        if (emailStr == null) {
            emailStr = "";
        }

        AuthToken streetSource = person.getStreet();
        String streetStr = streetSource != null ? streetSource.value : null;
        if (streetStr == null) {
            streetStr = "";
        }

        AuthToken citySource = person.getCity();
        String cityStr = citySource != null ? citySource.value : null;
        if (cityStr == null) {
            cityStr = "";
        }

        AuthToken postalCodeSource = person.getPostalCode();
        String postalCodeStr = postalCodeSource != null ? postalCodeSource.value : null;
        if (postalCodeStr == null) {
            postalCodeStr = "";
        }

        String countryCode = person.getCountryCode();
        if (countryCode == null) {
            countryCode = "";
        }

        String stateCode = person.getStateOrProvinceCode();
        if (stateCode == null) {
            stateCode = "";
        }

        // The state or province name is the only part of the Location left nullable.
        String stateName = person.getStateOrProvinceName();

        AuthToken phoneSource = person.getPhone();
        String phoneStr = phoneSource != null ? phoneSource.value : null;
        if (phoneStr == null) {
            phoneStr = "";
        }

        String note = person.getNote();
        // Note and default-address flag pass through unchanged, so either may be null even when
        // the person itself is present.
        Boolean defaultAddress = person.getDefaultAddress();

        // PersonInfo Domain model; the sixth and seventh arguments stay at their defaults (null)
        return new PersonInfo(
                nameStr,
                companyStr,
                emailStr,
                new Location(
                    streetStr,
                    cityStr,
                    postalCodeStr,
                    countryCode,
                    stateCode,
                    stateName
                ),
                phoneStr,
                null,
                null,
                note,
                defaultAddress
        );
    }

    /**
     * The argument must not be null; it is dereferenced straight away. Source, medium and campaign
     * default to "", while the timestamp (epoch milliseconds) becomes a Date and may be null.
     */
    public static final OrderUtmData mapUtmData(OrdersResponse.UtmData utmData) {
        // mapOrder uses this for both the order's single UTM record and each entry of its UTM
        // list, so a change here affects both.
        String source = utmData.getSource();
        if (source == null) {
            source = "";
        }

        String medium = utmData.getMedium();
        if (medium == null) {
            medium = "";
        }

        String campaign = utmData.getCampaign();
        if (campaign == null) {
            campaign = "";
        }

        Long timestamp = utmData.getTimestamp();
        // The Long is unboxed only after the null check. For example, a timestamp of 1000 yields a
        // Date one second after the epoch.
        return new OrderUtmData(source, medium, campaign, timestamp != null ? new Date(timestamp) : null);
    }
}
