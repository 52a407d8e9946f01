package productselect;

import com.ecwid.android.data.products.objects.Product;

import kotlin.jvm.functions.Function1;

/**
 * Tells whether a product shows as selected in the product selection list.
 */
public interface SelectedItemPredicate extends Function1<Product, Boolean> {
}
