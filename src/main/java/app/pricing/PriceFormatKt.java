package app.pricing;

import app.combinations.ProductVariation;

import app.format.FormatterRegistry;

import com.ecwid.android.data.products.objects.Product;

import kotlin.jvm.JvmStatic;

public final class PriceFormatKt {
    /**
     * A variation's price is shown as its full price. Without one the product price is
     * used, or null when there is no product.
     */
    @JvmStatic
    public static final String formatVariantPrice(ProductVariation productVariation, Product product) {
        Double priceModifier = productVariation.getPrice();
        if (priceModifier == null) {
            priceModifier = product != null ? product.getPrice() : null;
        }
        return FormatterRegistry.currencyFormatter.apply(priceModifier);
    }
}
