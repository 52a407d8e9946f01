/*
 * Converts one order line item from the orders response into the app's OrderItem model. Scalar
 * fields are copied across unchanged, nulls included. The nested collections are rebuilt into
 * wrapper types: downloadable files, selected options with their own selections and files, and
 * taxes. Null entries are dropped, and a null or empty source becomes an empty wrapper. Modifier
 * types of option selections are resolved against ProductOptionValue.ModifierType.jsonNames,
 * product dimensions are copied only when present, and no state is kept between calls.
 */
package com.ecwid.android.data.orders.api.network;

import app.orders.model.ProductDimensions;

import com.ecwid.android.data.products.objects.ProductOptionValue;

import app.orders.mapping.ItemTax;
import app.orders.mapping.OptionSelection;
import app.orders.mapping.OrderItem;
import app.orders.mapping.OrderItemFile;
import app.orders.mapping.OrderItemFiles;
import app.orders.mapping.OrderItemOption;
import app.orders.mapping.OrderItemOptionFile;
import app.orders.mapping.OrderItemOptionFiles;
import app.orders.mapping.OrderItemOptions;
import app.orders.mapping.OrderItemTaxes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import app.core2.NumberUtils;
import app.core2.MapUtils;

public final class OrderItemMapper {

    /**
     * Each nested part is built first, and everything is then passed to the OrderItem constructor
     * in one positional call.
     */
    public static final OrderItem toOrderItem(OrdersResponse.OrderItem item) {
        OrderItemFiles files;
        OrderItemOptions selectedOptions;
        OrderItemTaxes taxes;
        ProductDimensions productDimensions0;
        // These boxed values are taken as they are; a missing field stays null and gets no
        // default.
        Long id = item.getId();
        Long productId = item.getProductId();
        Long categoryId = item.getCategoryId();
        Double price = item.getPrice();
        Double productPrice = item.getProductPrice();
        Double weight = item.getWeight();
        String sku = item.getSku();
        Long quantity = item.getQuantity();
        String shortDescription = item.getShortDescription();
        Double tax = item.getTax();
        Double shipping = item.getShipping();
        Double quantityInStock = item.getQuantityInStock();
        String name = item.getName();
        Boolean tangible = item.getTangible();
        Boolean trackQuantity = item.getTrackQuantity();
        Boolean fixedShippingRateOnly = item.getFixedShippingRateOnly();
        String imageUrl = item.getImageUrl();
        String smallThumbnailUrl = item.getSmallThumbnailUrl();
        Double fixedShippingRate = item.getFixedShippingRate();
        Boolean digital = item.getDigital();
        Boolean productAvailable = item.getProductAvailable();
        Boolean couponApplied = item.getCouponApplied();
        Long subscriptionId = item.getSubscriptionId();
        Collection<OrdersResponse.OrderItemFile> itemFiles = item.getFiles();
        // A null or empty file collection yields an OrderItemFiles wrapping an empty list, so
        // files is never null.
        if (itemFiles != null && !itemFiles.isEmpty()) {
            ArrayList<OrderItemFile> fileList = new ArrayList<>();
            for (OrdersResponse.OrderItemFile file : itemFiles) {
                OrderItemFile orderItemFile;
                // A null entry produces no file and is skipped below, so fileList can be shorter
                // than the source; five entries with two nulls give three files.
                if (file == null) {
                    orderItemFile = null;
                } else {
                    Long productFileId = file.getProductFileId();
                    Long maxDownloads = file.getMaxDownloads();
                    Long remainingDownloads = file.getRemainingDownloads();
                    Date expire = file.getExpire();
                    String fileName = file.getName();
                    String description = file.getDescription();
                    Long size = file.getSize();
                    String adminUrl = file.getAdminUrl();
                    String customerUrl = file.getCustomerUrl();
                    orderItemFile = new OrderItemFile(productFileId, maxDownloads, remainingDownloads, expire,
                            fileName, description, size, adminUrl, customerUrl);
                }
                if (orderItemFile != null) {
                    fileList.add(orderItemFile);
                }
            }

            files = new OrderItemFiles(fileList);
        } else {
            List<OrderItemFile> emptyFiles = CollectionsKt.emptyList();
            files = new OrderItemFiles(emptyFiles);
        }

        Collection<OrdersResponse.OrderItemOption> itemOptions = item.getSelectedOptions();
        if (itemOptions != null && !itemOptions.isEmpty()) {
            Set<String> optionKeys = OrderItemOption.optionKeys;
            ArrayList<OrderItemOption> optionList = new ArrayList<>();
            for (OrdersResponse.OrderItemOption option : itemOptions) {
                OrderItemOption orderItemOption;
                if (option == null) {
                    orderItemOption = null;
                } else {
                    String optionName = option.getName();
                    String value = option.getValue();
                    String type = option.getType();
                    List<String> valuesArray = option.getValuesArray();
                    List<OrdersResponse.SelectionInfo> selections = option.getSelections();
                    ArrayList<OptionSelection> selectionList;
                    // Unlike the file collections, a missing selections list stays null here and
                    // does not become an empty list.
                    if (selections != null) {
                        // Because a List is a Collection, collectionSizeOrDefault returns its
                        // size, so the capacity equals the number of selections; the 10 is used
                        // only for iterables that are not collections.
                        selectionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selections, 10));
                        for (OrdersResponse.SelectionInfo selection : selections) {
                            String selectionTitle = selection.getSelectionTitle();
                            Double selectionModifier = selection.getSelectionModifier();
                            String selectionModifierType = selection.getSelectionModifierType();
                            // The modifier-type text is looked up in ModifierType.jsonNames with
                            // ModifierType.defaultType passed as the fallback, and the numeric
                            // modifier is kept beside it unchanged.
                            ProductOptionValue.ModifierType modifierType = MapUtils.findKeyByValue(
                                    ProductOptionValue.ModifierType.jsonNames, selectionModifierType,
                                    ProductOptionValue.ModifierType.defaultType);
                            selectionList.add(new OptionSelection(selectionTitle, selectionModifier, modifierType));
                        }
                    } else {
                        selectionList = null;
                    }

                    Collection<OrdersResponse.OrderItemOptionFile> optionFiles = option.getFiles();
                    OrderItemOptionFiles orderItemOptionFiles;
                    // Option files follow the same rule as item files: null entries are dropped,
                    // and a null or empty source gives an empty wrapper.
                    if (optionFiles != null && !optionFiles.isEmpty()) {
                        ArrayList<OrderItemOptionFile> optionFileList = new ArrayList<>();
                        for (OrdersResponse.OrderItemOptionFile optionFile : optionFiles) {
                            OrderItemOptionFile orderItemOptionFile;
                            if (optionFile == null) {
                                orderItemOptionFile = null;
                            } else {
                                Long fileId = optionFile.getId();
                                String fileName = optionFile.getName();
                                Long size = optionFile.getSize();
                                String url = optionFile.getUrl();
                                orderItemOptionFile = new OrderItemOptionFile(fileId, fileName, size, url);
                            }
                            if (orderItemOptionFile != null) {
                                optionFileList.add(orderItemOptionFile);
                            }
                        }

                        orderItemOptionFiles = new OrderItemOptionFiles(optionFileList);
                    } else {
                        List<OrderItemOptionFile> emptyOptionFiles = CollectionsKt.emptyList();
                        orderItemOptionFiles = new OrderItemOptionFiles(emptyOptionFiles);
                    }

                    // valuesArray is passed on as received and may be null, while
                    // orderItemOptionFiles is always a wrapper.
                    orderItemOption = new OrderItemOption(optionName, value, type, orderItemOptionFiles, valuesArray,
                            selectionList);
                }
                if (orderItemOption != null) {
                    optionList.add(orderItemOption);
                }
            }

            selectedOptions = new OrderItemOptions(optionList);
        } else {
            List<OrderItemOption> emptyOptions = CollectionsKt.emptyList();
            selectedOptions = new OrderItemOptions(emptyOptions);
        }

        Collection<OrdersResponse.OrderItemTax> itemTaxes = item.getTaxes();
        if (itemTaxes != null && !itemTaxes.isEmpty()) {
            ArrayList<ItemTax> taxList = new ArrayList<>();
            for (OrdersResponse.OrderItemTax orderTax : itemTaxes) {
                ItemTax itemTax;
                if (orderTax == null) {
                    itemTax = null;
                } else {
                    String taxName = orderTax.getName();
                    // A missing tax name becomes an empty string, so every ItemTax has a non-null
                    // name.
                    if (taxName == null) {
                        taxName = "";
                    }

                    double taxValue = NumberUtils.toDoubleOrZero(orderTax.getValue());
                    Double total = orderTax.getTotal();
                    Double taxOnDiscountedSubtotal = orderTax.getTaxOnDiscountedSubtotal();
                    Double taxOnShipping = orderTax.getTaxOnShipping();
                    itemTax = new ItemTax(taxName, taxValue, total, taxOnDiscountedSubtotal, taxOnShipping);
                }
                if (itemTax != null) {
                    taxList.add(itemTax);
                }
            }

            taxes = new OrderItemTaxes(taxList);
        } else {
            // A null or empty tax list gives an OrderItemTaxes wrapping an empty list.
            List<ItemTax> emptyTaxes = CollectionsKt.emptyList();
            taxes = new OrderItemTaxes(emptyTaxes);
        }

        OrdersResponse.ProductDimensions dimensions = item.getProductDimensions();
        // Absent dimensions leave productDimensions0 null. Present dimensions copy length, width
        // and height as they are, even when some of them are null.
        if (dimensions == null) {
            productDimensions0 = null;
        } else {
            Double length = dimensions.getLength();
            Double width = dimensions.getWidth();
            Double height = dimensions.getHeight();
            productDimensions0 = new ProductDimensions(length, width, height);
        }

        Boolean isShippingRequired = item.isShippingRequired();
        Boolean discountsAllowed = item.getDiscountsAllowed();
        Boolean giftCard = item.getGiftCard();
        Boolean taxable = item.getTaxable();
        Boolean isPreorder = item.isPreorder();
        // The 32 arguments are passed by position and must follow the OrderItem constructor's
        // order. At this point the three wrappers are never null, but productDimensions0 can be.
        OrderItem orderItem = new OrderItem(id, productId, categoryId, price, productPrice, weight, sku, quantity, shortDescription, tax, shipping, quantityInStock, name, tangible, trackQuantity, fixedShippingRateOnly, imageUrl, smallThumbnailUrl, fixedShippingRate, digital, productAvailable, couponApplied, subscriptionId, files, selectedOptions, taxes, productDimensions0, isShippingRequired, discountsAllowed, giftCard, taxable, isPreorder);
        return orderItem;
    }
}
