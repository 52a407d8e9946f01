/*
 * Converts a stored Realm order entity into the domain Order in a single static pass. Scalars are
 * copied directly, and payment and fulfillment status strings are resolved through their status
 * lookups. Optional nested entities become domain objects or null, RealmInstant fields become
 * Date, and each stored collection is rebuilt as a presized ArrayList of domain values.
 * PersonInfoMapper, OrderItemMapper and the entities' own toObject handle nested parts, and
 * everything ends in one positional Order constructor call.
 */
package com.ecwid.android.data.orders.objects;

import com.ecwid.android.data.adandonedcarts.api.storage.entities.CreditCardStatusRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.CustomSurchargeRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.HandlingFeeRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderCouponDescriptionRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderDiscountInfoRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderExtraFieldRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.PersonInfoRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShipmentsRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.ShippingOptionRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.TaxOnShippingRealmEntity;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.data.orders.api.storage.entities.OrderRealmEntity;
import com.ecwid.android.data.orders.api.storage.entities.OrderUtmDataRealmEntity;
import com.ecwid.android.data.orders.objects.status.FulfillmentStatus;
import com.ecwid.android.data.orders.objects.status.PaymentStatus;

import coupons.CouponSelectionListener;

import io.realm.kotlin.types.RealmInstant;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.orders.mapping.OrderItem;
import app.orders.mapping.OrderItemMapper;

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

import dates.DateConverter;

import app.core2.KeyValueCodec;
import app.core2.MapUtils;

public final class OrderMapper {
   /**
    * Reads each field of the entity once, converting as it goes, and hands all the values to Order
    * in one call. Nullable nested objects map to null, and collections map to new lists that are
    * empty when the stored collection is empty.
    */
   public static final Order toOrder(OrderRealmEntity entity) {
      String id = entity.getId();
      long orderNumber = entity.getOrderNumber();
      String vendorOrderNumber = entity.getVendorOrderNumber();
      String publicUid = entity.getPublicUid();
      double subtotal = entity.getSubtotal();
      double usdTotal = entity.getUsdTotal();
      double total = entity.getTotal();
      double totalWithoutTax = entity.getTotalWithoutTax();
      String email = entity.getEmail();
      String paymentMethod = entity.getPaymentMethod();
      String paymentModule = entity.getPaymentModule();
      // KeyValueCodec decodes the stored payment parameters into a HashMap. Because the type is
      // raw, the map's key and value types are not checked at compile time.
      HashMap paymentParams = KeyValueCodec.parseMap(entity.getPaymentParams());
      String paymentStatusName = entity.getPaymentStatus();
      // Each status is resolved by looking up the stored string against a map from status to
      // stored name, and that map comes from the status type's own lookup. Payment and fulfillment
      // use separate registries with different method names, so keep each pair of calls together.
      Map<PaymentStatus, String> paymentStatusNames = PaymentStatus.Lookup.getRealmNames();
      PaymentStatus paymentStatus = PaymentStatus.Lookup.fromValue(paymentStatusName, paymentStatusNames);
      String fulfillmentStatusName = entity.getFulfillmentStatus();
      Map<FulfillmentStatus, String> fulfillmentStatusNames = FulfillmentStatus.StatusRegistry.getRealmNames();
      FulfillmentStatus fulfillmentStatus = FulfillmentStatus.StatusRegistry.fromWireName(fulfillmentStatusName, fulfillmentStatusNames);
      double tax = entity.getTax();
      String ipAddress = entity.getIpAddress();
      String refererUrl = entity.getRefererUrl();
      String globalReferer = entity.getGlobalReferer();
      double couponDiscount = entity.getCouponDiscount();
      double volumeDiscount = entity.getVolumeDiscount();
      double discountTotal = entity.getDiscount();
      double membershipBasedDiscount = entity.getMembershipBasedDiscount();
      double totalAndMembershipBasedDiscount = entity.getTotalAndMembershipBasedDiscount();
      long customerId = entity.getCustomerId();
      String customerGroup = entity.getCustomerGroup();
      // createDate is converted without a null check. Each of the other RealmInstant fields below
      // maps a missing instant to null.
      Date createDate = DateConverter.toDate(entity.getCreateDate());
      // The value read from getUpdateDate is kept as completionDate and goes into that slot of
      // Order.
      RealmInstant completionInstant = entity.getUpdateDate();
      Date completionDate;
      if (completionInstant != null) {
         completionDate = DateConverter.toDate(completionInstant);
      } else {
         completionDate = null;
      }

      long createTimestamp = entity.getCreateTimestamp();
      long updateTimestamp = entity.getUpdateTimestamp();
      RealmInstant deletionInstant = entity.getDeletionDate();
      Date deletionDate;
      if (deletionInstant != null) {
         deletionDate = DateConverter.toDate(deletionInstant);
      } else {
         deletionDate = null;
      }

      String orderComments = entity.getOrderComments();
      String trackingNumber = entity.getTrackingNumber();
      String externalTransactionId = entity.getExternalTransactionId();
      String externalTransactionUrl = entity.getExternalTransactionUrl();
      String affiliateId = entity.getAffiliateId();
      boolean hidden = entity.getHidden();
      // CreditCardStatus carries only the AVS and CVV messages, in that order.
      CreditCardStatusRealmEntity creditCardStatusEntity = entity.getCreditCardStatus();
      CreditCardStatus creditCardStatus;
      if (creditCardStatusEntity != null) {
         creditCardStatus = new CreditCardStatus(creditCardStatusEntity.getAvsMessage(), creditCardStatusEntity.getCvvMessage());
      } else {
         creditCardStatus = null;
      }

      // PersonInfoMapper.toPersonInfo also returns null for a null entity, so the check here only
      // skips the call. The billing and shipping persons both go through the same mapper.
      PersonInfoRealmEntity billingPersonEntity = entity.getBillingPerson();
      PersonInfo billingPerson;
      if (billingPersonEntity != null) {
         billingPerson = PersonInfoMapper.toPersonInfo(billingPersonEntity);
      } else {
         billingPerson = null;
      }

      PersonInfoRealmEntity shippingPersonEntity = entity.getShippingPerson();
      PersonInfo shippingPerson;
      if (shippingPersonEntity != null) {
         shippingPerson = PersonInfoMapper.toPersonInfo(shippingPersonEntity);
      } else {
         shippingPerson = null;
      }

      ShippingOptionRealmEntity shippingOptionEntity = entity.getShippingOption();
      ShippingOption shippingOption;
      if (shippingOptionEntity != null) {
         // Arguments are positional and several share a type, so a swapped pair would still
         // compile. Keep this order matched to ShippingOption.
         shippingOption = new ShippingOption(shippingOptionEntity.getShippingMethodName(), shippingOptionEntity.getShippingRate(), shippingOptionEntity.getEstimatedTransitTime(), shippingOptionEntity.getShippingCarrierName(), shippingOptionEntity.isPickup(), shippingOptionEntity.getPickupInstruction(), shippingOptionEntity.getFulfillmentType());
      } else {
         shippingOption = null;
      }

      HandlingFeeRealmEntity handlingFeeEntity = entity.getHandlingFeeInfo();
      HandlingFeeInfo handlingFee;
      if (handlingFeeEntity != null) {
         // HandlingFeeInfo takes name, value and description, in that order.
         handlingFee = new HandlingFeeInfo(handlingFeeEntity.getName(), handlingFeeEntity.getValue(), handlingFeeEntity.getDescription());
      } else {
         handlingFee = null;
      }

      String privateAdminNotes = entity.getPrivateAdminNotes();
      Iterable<OrderItemRealmEntity> itemEntities = entity.getItems();
      // Kotlin's collectionSizeOrDefault returns the size when the Iterable is a Collection and 10
      // otherwise. That presizes the list without walking the items, and every list below uses the
      // same pattern.
      ArrayList<OrderItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemEntities, 10));
      for (OrderItemRealmEntity itemEntity : itemEntities) {
         items.add(OrderItemMapper.toDomain(itemEntity));
      }

      Iterable<OrderDiscountInfoRealmEntity> discountInfoEntities = entity.getDiscountInfo();
      ArrayList<DiscountInfo> discountInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(discountInfoEntities, 10));
      for (OrderDiscountInfoRealmEntity discountInfoEntity : discountInfoEntities) {
         // The arguments follow DiscountInfo's parameter order: value, type, base, order total,
         // description.
         discountInfos.add(new DiscountInfo(discountInfoEntity.getValue(), discountInfoEntity.getType(), discountInfoEntity.getBase(), discountInfoEntity.getOrderTotal(), discountInfoEntity.getDescription()));
      }

      OrderCouponDescriptionRealmEntity couponDescriptionEntity = entity.getCouponDescription();
      DiscountCoupon discountCoupon;
      if (couponDescriptionEntity != null) {
         // A stored coupon description becomes a DiscountCoupon through
         // CouponSelectionListener.toDiscountCoupon.
         discountCoupon = CouponSelectionListener.toDiscountCoupon(couponDescriptionEntity);
      } else {
         discountCoupon = null;
      }

      // Optional flags like this one stay boxed Boolean. A null from the entity then reaches Order
      // as null instead of being unboxed, which would throw NullPointerException.
      Boolean colaSendInvoiceToCustomer = entity.getColaSendInvoiceToCustomer();
      RealmInstant pickUpInstant = entity.getPickUpTime();
      Date pickUpTime;
      if (pickUpInstant != null) {
         pickUpTime = DateConverter.toDate(pickUpInstant);
      } else {
         pickUpTime = null;
      }

      Iterable<TaxOnShippingRealmEntity> taxOnShippingEntities = entity.getTaxesOnShipping();
      ArrayList<TaxOnShipping> taxesOnShipping = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxOnShippingEntities, 10));
      for (TaxOnShippingRealmEntity taxOnShippingEntity : taxOnShippingEntities) {
         // Each tax on shipping keeps its name, value and total.
         taxesOnShipping.add(new TaxOnShipping(taxOnShippingEntity.getName(), taxOnShippingEntity.getValue(), taxOnShippingEntity.getTotal()));
      }

      String refererId = entity.getRefererId();
      Boolean disableAllCustomerNotifications = entity.getDisableAllCustomerNotifications();
      Boolean externalFulfillment = entity.getExternalFulfillment();
      String externalOrderId = entity.getExternalOrderId();
      RealmInstant latestShipInstant = entity.getLatestShipDate();
      Date latestShipDate;
      if (latestShipInstant != null) {
         latestShipDate = DateConverter.toDate(latestShipInstant);
      } else {
         latestShipDate = null;
      }

      RealmInstant latestDeliveryInstant = entity.getLatestDeliveryDate();
      Date latestDeliveryDate;
      if (latestDeliveryInstant != null) {
         latestDeliveryDate = DateConverter.toDate(latestDeliveryInstant);
      } else {
         latestDeliveryDate = null;
      }

      Iterable<OrderExtraFieldRealmEntity> extraFieldEntities = entity.getOrderExtraFields();
      Set<String> hiddenFieldIds = OrderExtraField.Companion.getHiddenFieldIds();
      ArrayList<OrderExtraField> extraFields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extraFieldEntities, 10));
      for (OrderExtraFieldRealmEntity extraFieldEntity : extraFieldEntities) {
         String fieldId = extraFieldEntity.getId();
         String title = extraFieldEntity.getTitle();
         String value = extraFieldEntity.getValue();
         String sectionName = extraFieldEntity.getSectionName();
         // Unknown section names are shown under additional info
         OrderInfoSection section = MapUtils.findKeyByValue(OrderInfoSection.Companion.getRealmNames(), sectionName, OrderInfoSection.ADDITIONAL_INFO);
         String customerInputType = extraFieldEntity.getCustomerInputType();
         Long orderBy = extraFieldEntity.getOrderBy();
         // The field id, title, value, resolved section, input type and sort key go to
         // OrderExtraField in that order. orderBy stays a nullable Long.
         extraFields.add(new OrderExtraField(fieldId, title, value, section, customerInputType, orderBy));
      }

      Iterable<CustomSurchargeRealmEntity> surchargeEntities = entity.getCustomSurcharges();
      ArrayList<CustomSurcharge> customSurcharges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(surchargeEntities, 10));
      for (CustomSurchargeRealmEntity surchargeEntity : surchargeEntities) {
         // CustomSurcharge receives both the plain and the translated description, along with id,
         // value, type, total and the taxable flag.
         customSurcharges.add(new CustomSurcharge(surchargeEntity.getId(), surchargeEntity.getValue(), surchargeEntity.getType(), surchargeEntity.getTotal(), surchargeEntity.getDescription(), surchargeEntity.getDescriptionTranslated(), surchargeEntity.isTaxable()));
      }

      // String.hashCode gives an int that is widened to long, so idHash stays within int range and
      // may be negative. For example, the id "ab" gives 97 * 31 + 98 = 3105. Equal ids always give
      // equal hashes, but different ids can collide.
      long idHash = entity.getId().hashCode();
      // The gift card amounts and flag are boxed, so an absent stored value stays null instead of
      // becoming zero or false.
      Double giftCardRedemption = entity.getGiftCardRedemption();
      Double totalBeforeGiftCardRedemption = entity.getTotalBeforeGiftCardRedemption();
      Boolean giftCardDoubleSpending = entity.getGiftCardDoubleSpending();
      Boolean pricesIncludeTax = entity.getPricesIncludeTax();
      Iterable<ShipmentsRealmEntity> shipmentEntities = entity.getShipments();
      ArrayList<Shipments> shipments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shipmentEntities, 10));
      for (ShipmentsRealmEntity shipmentEntity : shipmentEntities) {
         // Only the id and the creation value of each shipment are copied.
         shipments.add(new Shipments(shipmentEntity.getId(), shipmentEntity.getCreated()));
      }

      boolean shippingLabelAvailableForShipment = entity.getShippingLabelAvailableForShipment();
      boolean needUpdate = entity.getNeedUpdate();
      String customerTaxId = entity.getCustomerTaxId();
      OrderUtmDataRealmEntity utmDataEntity = entity.getUtmData();
      OrderUtmData utmData;
      if (utmDataEntity != null) {
         // The single UTM record and each entry of the UTM list below are converted by the
         // entity's own toObject, so both paths yield the same OrderUtmData type.
         utmData = utmDataEntity.toObject();
      } else {
         utmData = null;
      }

      Iterable<OrderUtmDataRealmEntity> utmDataEntities = entity.getUtmDataSets();
      ArrayList<OrderUtmData> utmDataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(utmDataEntities, 10));
      for (OrderUtmDataRealmEntity utmDataListEntity : utmDataEntities) {
         utmDataList.add(utmDataListEntity.toObject());
      }

      // The arguments are positional, and several neighbours share a type: doubles for totals and
      // discounts, longs for orderNumber, customerId, the timestamps and idHash, and nullable
      // Booleans. The call order also differs from the reading order; for example, idHash sits
      // between shippingLabelAvailableForShipment and pricesIncludeTax. Check each slot against
      // Order's parameters when adding or moving a field.
      return new Order(id, orderNumber, vendorOrderNumber, publicUid, subtotal, usdTotal, total, totalWithoutTax, email, paymentMethod, paymentModule, paymentParams, paymentStatus, fulfillmentStatus, tax, ipAddress, refererUrl, globalReferer, couponDiscount, volumeDiscount, discountTotal, membershipBasedDiscount, totalAndMembershipBasedDiscount, customerId, customerGroup, createDate, completionDate, createTimestamp, updateTimestamp, deletionDate, orderComments, trackingNumber, externalTransactionId, externalTransactionUrl, affiliateId, hidden, creditCardStatus, billingPerson, shippingPerson, shippingOption, handlingFee, privateAdminNotes, items, discountInfos, discountCoupon, colaSendInvoiceToCustomer, pickUpTime, taxesOnShipping, refererId, disableAllCustomerNotifications, externalFulfillment, externalOrderId, latestShipDate, latestDeliveryDate, extraFields, giftCardRedemption, totalBeforeGiftCardRedemption, giftCardDoubleSpending, customSurcharges, shipments, shippingLabelAvailableForShipment, idHash, pricesIncludeTax, needUpdate, customerTaxId, utmData, utmDataList);
   }
}
