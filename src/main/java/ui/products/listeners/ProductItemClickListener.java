/*
 * Click handler for a product list row. It passes the row's product to the selection callback when
 * both are non-null, then runs the item's after-click action.
 */
package ui.products.listeners;

import android.view.View;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.features.products.common.view.ProductListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductItemClickListener implements View.OnClickListener {
    public final ProductListItem item;
    public final Function1<Product, Unit> onItemSelected;

    public ProductItemClickListener(ProductListItem item,
                                     Function1<Product, Unit> onItemSelected) {
        this.item = item;
        this.onItemSelected = onItemSelected;
    }

    @Override
    public void onClick(View view) {
        // The product is read at click time, so the callback gets whatever product the item holds
        // when the click happens.
        Product product = this.item.product;
        if (product != null) {
            Function1<Product, Unit> onItemSelected = this.onItemSelected;
            if (onItemSelected != null) {
                onItemSelected.invoke(product);
            }
        }

        // Ejecutar cualquier acción posterior al clic
        Function0<Unit> afterClickAction = this.item.afterClickAction;
        // Runs even when there is no product or no selection callback.
        if (afterClickAction != null) {
            afterClickAction.invoke();
        }
    }
}
