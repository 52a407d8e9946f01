/*
 * Copies a text summary of the variation shown in a ProductVariationView to the clipboard, then
 * shows a short toast. Up to four blocks are built (option lines, formatted price, stock text,
 * SKU), and the non-null ones are joined with line breaks.
 */
package app.di.core;

import android.content.ClipData;
import android.text.TextUtils;
import android.widget.Toast;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.ui.product.variation.ProductVariationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.pricing.PriceFormatKt;
import com.ionos.ecommerce.R;
import app.combinations.ProductVariation;
import app.combinations.ProductVariationOption;

public final class VariationClipboardTask implements Runnable {
    public final ProductVariationView view;

    public VariationClipboardTask(ProductVariationView productVariationView) {
        this.view = productVariationView;
    }

    @Override
    public final void run() {
        ProductVariationView productVariationView = this.view;
        // The later price and SKU steps read both fields, so a missing one ends the task with no
        // clipboard change and no toast.
        if (productVariationView.variation == null) {
            return;
        }
        ProductVariation productVariation = productVariationView.presenter;
        if (productVariation == null) {
            return;
        }
        List<ProductVariationOption> list = productVariation.getOptions();
        String selectedVariations;
        // Each option becomes one "name: value" line, so Color/Red and Size/M give "Color: Red"
        // and "Size: M" on two lines. A limit of -1 means joinToString never truncates. With no
        // options the block is null.
        if (list.size() > 0) {
            ArrayList arrayList = new ArrayList<>(list.size());
            for (ProductVariationOption productVariationOption : list) {
                arrayList.add(productVariationOption.optionName + ": " + productVariationOption.optionValue);
            }
            selectedVariations = CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null);
        } else {
            selectedVariations = null;
        }
        String formatVariantPrice = PriceFormatKt.formatVariantPrice(productVariationView.presenter, productVariationView.variation);
        ProductVariation productVariation2 = productVariationView.presenter;
        boolean enabled = productVariationView.enabled;
        Long l = productVariation2.getQuantity();
        boolean z = productVariation2.getOutOfStockBehaviour() == Product.PreorderMode.ALLOW_PREORDER;
        Long l2 = productVariation2.getWarningLimit();
        // The stock text depends on the quantity, the unlimited flag, the warning limit, whether
        // pre-orders are allowed and the view's enabled flag.
        String availabilityText = productVariationView.dataService.stockText(l, productVariation2.getUnlimited(), l2, z, enabled);
        ProductVariation productVariation3 = productVariationView.presenter;
        Product product = productVariationView.variation;
        String str2 = productVariation3.getSku();
        String productSku = product.getSku();
        // The variation's own SKU is shown only when it is set and differs from the product's
        String sku = TextUtils.isEmpty(str2) || Objects.equals(productSku, str2) ? productSku : str2;
        // listOfNotNull drops null blocks, so a variation without options yields only the price,
        // stock and SKU lines.
        ClipData newPlainText = ClipData.newPlainText("product variation", CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{selectedVariations, formatVariantPrice, availabilityText, sku}), "\n", "", "", -1, "...", null));
        productVariationView.clipboardManager.setPrimaryClip(newPlainText);
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(productVariationView.getContext(), R.string.product_action_response_info, 0).show();
    }
}
