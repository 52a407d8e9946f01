/*
 * Holds a root layout and three TextWidget actions: add a product, create a discount and create an
 * order. getRoot returns the root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.TextWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the dashboard's create dialog views (fragment_dialog_dashboard_creating).
 */
public final class DashboardCreatingBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    /**
     * All three actions share one type, so only the constructor order (addProduct, createDiscount,
     * createOrder) ties each field to its widget.
     */
    @NotNull
    public final TextWidget addProduct;

    @NotNull
    public final TextWidget createDiscount;

    @NotNull
    public final TextWidget createOrder;

    public DashboardCreatingBinding(
            @NotNull LinearLayout rootView,
            @NotNull TextWidget addProduct,
            @NotNull TextWidget createDiscount,
            @NotNull TextWidget createOrder
    ) {
        this.rootView = rootView;
        this.addProduct = addProduct;
        this.createDiscount = createDiscount;
        this.createOrder = createOrder;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout root.
        return rootView;
    }
}
