/*
 * Describes a navigation screen that opens ProductSelectFragment for choosing an order item, with
 * no argument Bundle and no preselected ids. It sets SELECT_ORDER_ITEM mode and the fixed request
 * key "order_editor"; having no fields, every instance builds an identical fragment.
 */
package products.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.products.selection.view.ProductSelectFragment;

import org.jetbrains.annotations.NotNull;

import app.callbacks2.SelectionMode;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;

public final class ProductSelectOrderItemFactory implements FragmentScreen {

    @NotNull
    @Override
    public final Fragment createFragment(@NotNull final FragmentFactory factory) {
        ProductSelectFragment fragment = new ProductSelectFragment();
        fragment.selectionModeArgument.setValue(fragment, SelectionMode.SELECT_ORDER_ITEM);
        fragment.requestKeyArgument.setValue(fragment, "order_editor");

        return fragment;
    }

    @Override
    public final boolean isSingleton() {
        return true;
    }

    @NotNull
    @Override
    public final String getKey() {
        return getClass().getName();
    }
}
