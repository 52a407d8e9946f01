/*
 * Holds a CardWidget root and five DashboardTodoItemView rows as public final fields that the
 * constructor sets once. Callers bind each row through its field and attach the whole card through
 * getRoot, which returns rootView.
 */
package bindings;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the welcome screen's views (fragment_welcome); the root is the card widget itself.
 */
public final class PermissionHelper implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    /**
     * Documented as the same widget as rootView, but stored separately and never compared with it.
     */
    @NotNull
    public final CardWidget card;

    @NotNull
    public final DashboardTodoItemView placeTestOrder;

    @NotNull
    public final DashboardTodoItemView addProduct;

    @NotNull
    public final DashboardTodoItemView setPayment;

    @NotNull
    public final DashboardTodoItemView setShipping;

    @NotNull
    public final DashboardTodoItemView editSite;

    /**
     * The five rows share one type, so only parameter order maps them to placeTestOrder,
     * addProduct, setPayment, setShipping and editSite; reordered arguments still compile.
     */
    public PermissionHelper(
            @NotNull CardWidget rootView,
            @NotNull CardWidget card,
            @NotNull DashboardTodoItemView placeTestOrder,
            @NotNull DashboardTodoItemView addProduct,
            @NotNull DashboardTodoItemView setPayment,
            @NotNull DashboardTodoItemView setShipping,
            @NotNull DashboardTodoItemView editSite
    ) {
        this.rootView = rootView;
        this.card = card;
        this.placeTestOrder = placeTestOrder;
        this.addProduct = addProduct;
        this.setPayment = setPayment;
        this.setShipping = setShipping;
        this.editSite = editSite;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
