/*
 * Decides whether a product can go to the cart, from its attributes, media, images, GTIN, options
 * and quantity rules, with archived products relaxing several checks.
 */
package app.product;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.data.products.objects.ProductAttribute;
import com.ecwid.android.data.products.objects.ProductOption;

import app.core2.NumberUtils;
import app.product.model.RelatedCategory;

public final class ProductValidator {

    /**
     * Limited only when the related category is enabled and its product count, read through
     * NumberUtils.toLongOrZero, is above zero.
     */
    public static boolean isQuantityLimited(Product product) {
        RelatedCategory cat = product.getPriceData().getRelatedCategory();
        return cat.enabled && NumberUtils.toLongOrZero(cat.productCount) > 0L;
    }

    public static boolean hasQuantityRules(Product product) {
        return !product.getPriceData().getProductIds().isEmpty();
    }

    /**
     * Returns false only when every gate passes: an attribute value exists, media and images are
     * non-empty, the GTIN is non-empty, at least one option has available values, another lacks
     * them, and quantity rules apply with a limited category. Archived products skip the
     * attribute, media, image and unavailable-option gates. For example, a non-archived product
     * whose attributes all have null values returns true at once.
     */
    public static boolean canAddToCart(Product product) {
        // An archived product's editing is restricted: the edit menu's entries that this hides need not be filled.
        boolean allowIncomplete = product.getArchived();
        boolean hasAttributeValue = false;
        for (ProductAttribute attribute : product.getAttributes()) {
            if (attribute.getValue() != null) {
                hasAttributeValue = true;
                break;
            }
        }
        if (!hasAttributeValue && !allowIncomplete) {
            return true;
        }
        // Either list being empty on a non-archived product falls through to true.
        if ((!product.getMediaItems().isEmpty() || allowIncomplete) && (!product.getImages().isEmpty() || allowIncomplete)) {
            String gtin = product.getGtin();
            if (gtin != null && gtin.length() > 0) {
                ProductOption availableOption = null;
                for (ProductOption option : product.getOptions()) {
                    if (option.areValuesAvailable()) {
                        availableOption = option;
                        break;
                    }
                }
                if (availableOption != null) {
                    ProductOption unavailableOption = null;
                    for (ProductOption option : product.getOptions()) {
                        if (!option.areValuesAvailable()) {
                            unavailableOption = option;
                            break;
                        }
                    }
                    // Both quantity checks must hold; a product with no product IDs returns true
                    // here.
                    if ((unavailableOption != null || allowIncomplete) && hasQuantityRules(product) && isQuantityLimited(product)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
