/*
 * Converts one abandoned-cart entry from the network response into the AbandonedCart domain model.
 * Scalar fields are copied as they are. Nested response objects are mapped to model types: order
 * items and coupons through their own mappers, persons through OrderResponseMapper, and the rest
 * through direct constructor calls. The creation date, recovery email timestamp, item and discount
 * lists and marketing flag get defaults instead of null.
 */
package com.ecwid.android.data.adandonedcarts.api.network;

import app.prilera.AbandonedCart;
import orderitems.OrderItemList;
import app.orders.model.CreditCardStatus;
import app.orders.model.CustomSurcharge;
import app.orders.model.DiscountInfo;
import ordermodel.DiscountInfoList;
import app.orders.model.HandlingFeeInfo;
import app.orders.model.ShippingOption;

import com.ecwid.android.data.melmevel.api.network.DiscountCouponMapper;
import com.ecwid.android.data.melmevel.api.network.DiscountCouponsResponse;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.data.orders.api.network.OrderItemMapper;
import com.ecwid.android.data.orders.api.network.OrderResponseMapper;
import com.ecwid.android.data.orders.api.network.OrdersResponse;
import com.ecwid.android.data.orders.objects.PersonInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class AbandonedCartMapper {
    /**
     * Needs a non-null entry, since its getters are called directly; nullable fields are either
     * passed through or given a default below.
     */
    public static final AbandonedCart toAbandonedCart(AbandonedCartsResponse.OrderEntry orderEntry) {
        ShippingOption shippingOptionModel;
        HandlingFeeInfo handlingFeeInfo;
        ArrayList arrayList;
        CreditCardStatus creditCardStatus;
        DiscountInfoList discountInfoList;
        OrderItemList orderItemList;
        DiscountCoupon discountCoupon;
        String cartId = orderEntry.getCartId();
        Double subtotal = orderEntry.getSubtotal();
        Double total = orderEntry.getTotal();
        Double totalWithoutTax = orderEntry.getTotalWithoutTax();
        String email = orderEntry.getEmail();
        String paymentMethod = orderEntry.getPaymentMethod();
        String paymentModule = orderEntry.getPaymentModule();
        Double tax = orderEntry.getTax();
        Boolean customerTaxExempt = orderEntry.getCustomerTaxExempt();
        String customerTaxId = orderEntry.getCustomerTaxId();
        Boolean customerTaxIdValid = orderEntry.getCustomerTaxIdValid();
        Boolean reversedTaxApplied = orderEntry.getReversedTaxApplied();
        String ipAddress = orderEntry.getIpAddress();
        String refererUrl = orderEntry.getRefererUrl();
        String orderComments = orderEntry.getOrderComments();
        Double couponDiscount = orderEntry.getCouponDiscount();
        Double volumeDiscount = orderEntry.getVolumeDiscount();
        Double discount = orderEntry.getDiscount();
        Double membershipBasedDiscount = orderEntry.getMembershipBasedDiscount();
        Double totalAndMembershipBasedDiscount = orderEntry.getTotalAndMembershipBasedDiscount();
        Long customerId = orderEntry.getCustomerId();
        Boolean hidden = orderEntry.getHidden();
        Double usdTotal = orderEntry.getUsdTotal();
        String globalReferer = orderEntry.getGlobalReferer();
        Date createDate = orderEntry.getCreateDate();
        // A missing creation date becomes new Date(0L), the epoch instant at zero milliseconds, so
        // createDate is never null here. A missing updateDate, by contrast, is passed on as null.
        if (createDate == null) {
            createDate = new Date(0L);
        }
        Date date = createDate;
        Date updateDate = orderEntry.getUpdateDate();
        Long createTimestamp = orderEntry.getCreateTimestamp();
        Long updateTimestamp = orderEntry.getUpdateTimestamp();
        Long customerGroupId = orderEntry.getCustomerGroupId();
        String customerGroup = orderEntry.getCustomerGroup();
        Map<String, String> paymentParams = orderEntry.getPaymentParams();
        Map<String, String> additionalInfo = orderEntry.getAdditionalInfo();
        String trackingNumber = orderEntry.getTrackingNumber();
        String externalTransactionId = orderEntry.getExternalTransactionId();
        String affiliateId = orderEntry.getAffiliateId();
        OrdersResponse.CreditCardStatus creditCardStatus2 = orderEntry.getCreditCardStatus();
        // Credit card status keeps only the AVS and CVV messages; a missing status maps to null
        // rather than to an empty status.
        if (creditCardStatus2 != null) {
            creditCardStatus = new CreditCardStatus(creditCardStatus2.getAvsMessage(), creditCardStatus2.getCvvMessage());
        } else {
            creditCardStatus = null;
        }
        String paymentMessage = orderEntry.getPaymentMessage();
        Long recoveredOrderId = orderEntry.getRecoveredOrderId();
        String recoveredPublicUid = orderEntry.getRecoveredPublicUid();
        String recoveryEmailSentTimestamp = orderEntry.getRecoveryEmailSentTimestamp();
        // Unlike the other optional strings, the recovery email timestamp defaults to an empty
        // string, so the model never receives null for it.
        if (recoveryEmailSentTimestamp == null) {
            recoveryEmailSentTimestamp = "";
        }
        String privateAdminNotes = orderEntry.getPrivateAdminNotes();
        List<OrdersResponse.OrderItem> items = orderEntry.getItems();
        // A null item list and an empty one both become an empty OrderItemList. Each item goes
        // through OrderItemMapper, in order.
        if (items != null && !items.isEmpty()) {
            // collectionSizeOrDefault returns the list's size, so the ArrayList is presized to the
            // item count; 10 would apply only to an Iterable that is not a Collection.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator<OrdersResponse.OrderItem> it = items.iterator();
            while (it.hasNext()) {
                arrayList2.add(OrderItemMapper.toOrderItem(it.next()));
            }
            orderItemList = new OrderItemList(arrayList2);
        } else {
            orderItemList = new OrderItemList(CollectionsKt.emptyList());
        }
        List<OrdersResponse.DiscountInfo> discountInfoEntries = orderEntry.getDiscountInfo();
        // Discount info follows the same rule, with null or empty becoming an empty list. Each
        // entry's value, type, base, order total and description are copied into a DiscountInfo.
        if (discountInfoEntries != null && !discountInfoEntries.isEmpty()) {
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(discountInfoEntries, 10));
            for (OrdersResponse.DiscountInfo discountInfo : discountInfoEntries) {
                arrayList3.add(new DiscountInfo(discountInfo.getValue(), discountInfo.getType(), discountInfo.getBase(), discountInfo.getOrderTotal(), discountInfo.getDescription()));
            }
            discountInfoList = new DiscountInfoList(arrayList3);
        } else {
            discountInfoList = new DiscountInfoList(CollectionsKt.emptyList());
        }
        DiscountCouponsResponse.Item discountCoupon2 = orderEntry.getDiscountCoupon();
        // The coupon goes to DiscountCouponMapper only when present; otherwise the model holds
        // null.
        if (discountCoupon2 != null) {
            discountCoupon = DiscountCouponMapper.toDiscountCoupon(discountCoupon2);
        } else {
            discountCoupon = null;
        }
        // Billing and shipping persons are passed to mapPersonInfo without a null check here, so
        // that mapper decides what an absent person becomes.
        PersonInfo mapPersonInfo = OrderResponseMapper.mapPersonInfo(orderEntry.getBillingPerson());
        PersonInfo mapPersonInfo2 = OrderResponseMapper.mapPersonInfo(orderEntry.getShippingPerson());
        OrdersResponse.ShippingOptionInfo shippingOption = orderEntry.getShippingOption();
        // The shipping option is rebuilt field by field, including the pickup flag, pickup
        // instruction and fulfillment type, or left null when absent.
        if (shippingOption != null) {
            shippingOptionModel = new ShippingOption(shippingOption.getShippingMethodName(), shippingOption.getShippingRate(), shippingOption.getEstimatedTransitTime(), shippingOption.getShippingCarrierName(), shippingOption.isPickup(), shippingOption.getPickupInstruction(), shippingOption.getFulfillmentType());
        } else {
            shippingOptionModel = null;
        }
        OrdersResponse.HandlingFeeInfo handlingFee = orderEntry.getHandlingFee();
        // A missing handling fee stays null; otherwise its name, value and description are copied.
        if (handlingFee == null) {
            handlingFeeInfo = null;
        } else {
            handlingFeeInfo = new HandlingFeeInfo(handlingFee.getName(), handlingFee.getValue(), handlingFee.getDescription());
        }
        List<OrdersResponse.CustomSurcharge> customSurcharges = orderEntry.getCustomSurcharges();
        // Surcharges differ from items and discounts: a null list stays null instead of becoming
        // empty, while an empty list gives an empty ArrayList.
        if (customSurcharges != null) {
            List<OrdersResponse.CustomSurcharge> surcharges = customSurcharges;
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(surcharges, 10));
            Iterator<OrdersResponse.CustomSurcharge> it2 = surcharges.iterator();
            while (it2.hasNext()) {
                OrdersResponse.CustomSurcharge surcharge = it2.next();
                // Each surcharge keeps its id, value, type, total, both descriptions and taxable
                // flag, in source order.
                arrayList.add(new CustomSurcharge(surcharge.getId(), surcharge.getValue(), surcharge.getType(), surcharge.getTotal(), surcharge.getDescription(), surcharge.getDescriptionTranslated(), surcharge.getTaxable()));
            }
        } else {
            arrayList = null;
        }
        Boolean acceptMarketing = orderEntry.getAcceptMarketing();
        // Arguments are positional in AbandonedCart's constructor order, so the order of the
        // locals here must match it. A null acceptMarketing becomes false, while other Boolean
        // flags such as hidden stay nullable.
        return new AbandonedCart(cartId, subtotal, total, totalWithoutTax, email, paymentMethod, paymentModule, tax, customerTaxExempt, customerTaxId, customerTaxIdValid, reversedTaxApplied, ipAddress, refererUrl, orderComments, couponDiscount, volumeDiscount, discount, membershipBasedDiscount, totalAndMembershipBasedDiscount, customerId, hidden, usdTotal, globalReferer, date, updateDate, createTimestamp, updateTimestamp, customerGroupId, customerGroup, paymentParams, additionalInfo, trackingNumber, externalTransactionId, affiliateId, creditCardStatus, paymentMessage, recoveredOrderId, recoveredPublicUid, recoveryEmailSentTimestamp, privateAdminNotes, orderItemList, discountInfoList, discountCoupon, mapPersonInfo, mapPersonInfo2, shippingOptionModel, handlingFeeInfo, arrayList, acceptMarketing != null ? acceptMarketing.booleanValue() : false);
    }
}
