/*
 * Converts one stored order-item entity into the domain OrderItem. It copies the scalar fields and
 * rebuilds the nested collections: downloadable files, options with their own files, values and
 * selections, and taxes. Each collection becomes a new list wrapped in its domain holder, and an
 * empty stored collection yields an empty list. Quantity is the one scalar that changes form,
 * rounded from a stored double to a long, and length, width and height are grouped into a
 * dimensions object. Everything ends in one positional OrderItem constructor call.
 */
package app.orders.mapping;

import app.core2.MapUtils;
import dates.DateConverter;
import app.orders.model.ProductDimensions;
import io.realm.kotlin.types.RealmList;

import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemFileRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemOptionFileRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemOptionRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemOptionSelectionRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemRealmEntity;
import com.ecwid.android.data.adandonedcarts.api.storage.entities.OrderItemTaxRealmEntity;
import com.ecwid.android.data.products.objects.ProductOptionValue;

import io.realm.kotlin.types.RealmInstant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class OrderItemMapper {
  /**
   * A null entity throws NullPointerException at the first getter. Every other value passes
   * through unchanged except where noted below.
   */
  public static final OrderItem toDomain(OrderItemRealmEntity entity) {
    long localId = entity.getLocalId();
    Long productId = entity.getProductId();
    Long categoryId = entity.getCategoryId();
    Double price = entity.getPrice();
    Double priceWithoutOptions = entity.getPriceWithoutOptions();
    Double weight = entity.getWeight();
    String sku = entity.getSku();
    Double quantityValue = entity.getQuantity();
    Long quantity;
    if (quantityValue != null) {
      // Rounds to the nearest whole number with ties going up: 2.4 gives 2 and 2.5 gives 3. NaN
      // throws IllegalArgumentException, and a null quantity stays null.
      quantity = MathKt.roundToLong(quantityValue.doubleValue());
    } else {
      quantity = null;
    }
    String translateName = entity.getTranslateName();
    Double tax = entity.getTax();
    Double shippingPrice = entity.getShippingPrice();
    Boolean requireShipping = entity.getRequireShipping();
    Double quantityInStock = entity.getQuantityInStock();
    String productName = entity.getProductName();
    Boolean tangible = entity.getTangible();
    Boolean tracksInventory = entity.getTracksInventory();
    Boolean fixedShippingRateOnly = entity.getFixedShippingRateOnly();
    String thumbnailUrl = entity.getThumbnailUrl();
    String smallThumbnailUrl = entity.getSmallThumbnailUrl();
    Double fixedShippingRate = entity.getFixedShippingRate();
    Boolean isDigitalDelivery = entity.isDigitalDelivery();
    Boolean productIsAvailable = entity.getProductIsAvailable();
    Boolean couponApplied = entity.getCouponApplied();
    Long subscriptionId = entity.getSubscriptionId();

    RealmList<OrderItemFileRealmEntity> fileEntities = entity.getFiles();
    OrderItemFiles files;
    // A null or an empty file list both produce an OrderItemFiles holding an empty list, so the
    // domain item never gets a null files holder.
    if (fileEntities != null && !fileEntities.isEmpty()) {
      ArrayList<OrderItemFile> fileList = new ArrayList<>();
      for (OrderItemFileRealmEntity file : fileEntities) {
        Long fileId = file.getFileId();
        Long fileMaxDownloads = file.getFileMaxDownloads();
        Long fileRemainingDownloads = file.getFileRemainingDownloads();
        RealmInstant instant = file.getFileDownloadExpires();
        // A missing expiry stays null; otherwise the stored instant is converted to a Date.
        Date fileDownloadExpires = instant != null ? DateConverter.toDate(instant) : null;
        String fileName = file.getFileName();
        String fileDescription = file.getFileDescription();
        Long fileSize = file.getFileSize();
        String fileDownloadUrl = file.getFileDownloadUrl();
        String fileDownloadIpnUrl = file.getFileDownloadIpnUrl();
        // Each stored file becomes one OrderItemFile in the same order, with only the expiry
        // changing type.
        fileList.add(new OrderItemFile(fileId, fileMaxDownloads, fileRemainingDownloads, fileDownloadExpires,
            fileName, fileDescription, fileSize, fileDownloadUrl, fileDownloadIpnUrl));
      }
      files = new OrderItemFiles(fileList);
    } else {
      List<OrderItemFile> fileList = CollectionsKt.emptyList();
      files = new OrderItemFiles(fileList);
    }

    RealmList<OrderItemOptionRealmEntity> optionEntities = entity.getOptions();
    OrderItemOptions options;
    if (optionEntities != null && !optionEntities.isEmpty()) {
      Set<String> types = OrderItemOption.types;
      // Because a RealmList is a Collection, the new list is presized to its actual size; 10 is
      // used only for iterables that are not collections.
      int optionCount = CollectionsKt.collectionSizeOrDefault(optionEntities, 10);
      ArrayList<OrderItemOption> optionList = new ArrayList<>(optionCount);
      for (OrderItemOptionRealmEntity option : optionEntities) {
        String name = option.getName();
        String value = option.getValue();
        String type = option.getType();
        RealmList<OrderItemOptionFileRealmEntity> optionFileEntities = option.getFiles();
        OrderItemOptionFiles optionFiles;
        // An option with no files gets an empty OrderItemOptionFiles rather than null.
        if (optionFileEntities.isEmpty()) {
          List<OrderItemOptionFile> optionFileList = CollectionsKt.emptyList();
          optionFiles = new OrderItemOptionFiles(optionFileList);
        } else {
          int optionFileCount = CollectionsKt.collectionSizeOrDefault(optionFileEntities, 10);
          ArrayList<OrderItemOptionFile> optionFileList = new ArrayList<>(optionFileCount);
          for (OrderItemOptionFileRealmEntity optionFile : optionFileEntities) {
            Long fileId = optionFile.getFileId();
            String fileName = optionFile.getFileName();
            Long fileSize = optionFile.getFileSize();
            String fileUrl = optionFile.getFileUrl();
            optionFileList.add(new OrderItemOptionFile(fileId, fileName, fileSize, fileUrl));
          }
          optionFiles = new OrderItemOptionFiles(optionFileList);
        }
        // The option's values are copied into a new List instead of being kept as the entity's
        // collection.
        List optionSku = CollectionsKt.toList(option.getValues());
        // Selections are mapped in stored order, one OptionSelection each, keeping the title and
        // the modifier amount as stored.
        Iterable<OrderItemOptionSelectionRealmEntity> selectionEntities = option.getSelections();
        int selectionCount = CollectionsKt.collectionSizeOrDefault(selectionEntities, 10);
        ArrayList<OptionSelection> selections = new ArrayList<>(selectionCount);
        for (OrderItemOptionSelectionRealmEntity selection : selectionEntities) {
          String title = selection.getSelectionTitle();
          Double selectionPrice = selection.getSelectionModifier();
          ProductOptionValue.ModifierType.Companion companion = ProductOptionValue.ModifierType.Companion;
          String priceModifierTypeName = selection.getSelectionModifierType();
          companion.getClass();
          // Resolves the stored modifier-type name to a ModifierType by looking it up among the
          // values of realmNames, passing defaultType as the fallback.
          ProductOptionValue.ModifierType priceModifierType = MapUtils.findKeyByValue(
              ProductOptionValue.ModifierType.realmNames, priceModifierTypeName,
              ProductOptionValue.ModifierType.defaultType);
          selections.add(new OptionSelection(title, selectionPrice, priceModifierType));
        }
        // The option keeps its name, value and type as stored, next to its mapped files, the
        // copied values list and the selections.
        optionList.add(new OrderItemOption(name, value, type, optionFiles, optionSku, selections));
      }
      options = new OrderItemOptions(optionList);
    } else {
      List<OrderItemOption> optionList = CollectionsKt.emptyList();
      options = new OrderItemOptions(optionList);
    }

    RealmList<OrderItemTaxRealmEntity> taxEntities = entity.getTaxes();
    OrderItemTaxes taxes;
    // Taxes follow the same pattern as files: an empty stored list becomes an empty
    // OrderItemTaxes, and otherwise each tax is mapped in order.
    if (taxEntities.isEmpty()) {
      List<ItemTax> taxList = CollectionsKt.emptyList();
      taxes = new OrderItemTaxes(taxList);
    } else {
      int taxCount = CollectionsKt.collectionSizeOrDefault(taxEntities, 10);
      ArrayList<ItemTax> taxList = new ArrayList<>(taxCount);
      for (OrderItemTaxRealmEntity itemTax : taxEntities) {
        String taxName = itemTax.getTaxName();
        // The tax rate value is read as a primitive double, while the total and the product and
        // shipping portions stay nullable Doubles.
        double taxValue = itemTax.getTaxValue();
        Double total = itemTax.getTotal();
        Double taxOnProduct = itemTax.getTaxOnProduct();
        Double taxOnShipping = itemTax.getTaxOnShipping();
        taxList.add(new ItemTax(taxName, taxValue, total, taxOnProduct, taxOnShipping));
      }
      taxes = new OrderItemTaxes(taxList);
    }

    Double length = entity.getLength();
    Double width = entity.getWidth();
    Double height = entity.getHeight();
    // Groups the three measurements, each possibly null, into one ProductDimensions object.
    ProductDimensions dimensions = new ProductDimensions(length, width, height);
    Boolean discountAllowed = entity.getDiscountAllowed();
    Boolean isGiftCard = entity.isGiftCard();
    Boolean isTaxable = entity.isTaxable();
    Boolean preOrder = entity.getPreOrder();
    // localId is the only primitive read from the entity, so it is boxed into a Long here.
    Long boxedLocalId = localId;
    // Arguments are positional and many neighbours share a type, so swapped values would still
    // compile. Note that requireShipping is read early but passed after dimensions.
    return new OrderItem(boxedLocalId, productId, categoryId, price, priceWithoutOptions, weight, sku, quantity,
        translateName, tax, shippingPrice, quantityInStock, productName, tangible, tracksInventory,
        fixedShippingRateOnly, thumbnailUrl, smallThumbnailUrl, fixedShippingRate, isDigitalDelivery,
        productIsAvailable, couponApplied, subscriptionId, files, options, taxes, dimensions, requireShipping,
        discountAllowed, isGiftCard, isTaxable, preOrder);
  }
}
