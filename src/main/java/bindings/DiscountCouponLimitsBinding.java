/*
 * Keeps the root layout private and exposes four limit editors: catalog limits, customer types,
 * minimum subtotal and uses limits. getRoot is the only way to reach the root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.melmevel.details.view.components.CatalogLimitsView;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the coupon limits layout's views (discount_coupon_details_limits).
 */
public final class DiscountCouponLimitsBinding implements ViewBinding {

    /**
     * Private, so the root can only be reached through getRoot.
     */
    @NotNull
    private final LinearLayout rootView;

    @NotNull
    public final CatalogLimitsView catalogLimits;

    /**
     * customersTypes and usesLimits are both DropdownWidget, with minimumSubtotal between them in
     * the parameter list, so swapping them still compiles.
     */
    @NotNull
    public final DropdownWidget customersTypes;

    @NotNull
    public final DecimalEditTextWidget minimumSubtotal;

    @NotNull
    public final DropdownWidget usesLimits;

    public DiscountCouponLimitsBinding(
            @NotNull LinearLayout rootView,
            @NotNull CatalogLimitsView catalogLimits,
            @NotNull DropdownWidget customersTypes,
            @NotNull DecimalEditTextWidget minimumSubtotal,
            @NotNull DropdownWidget usesLimits
    ) {
        this.rootView = rootView;
        this.catalogLimits = catalogLimits;
        this.customersTypes = customersTypes;
        this.minimumSubtotal = minimumSubtotal;
        this.usesLimits = usesLimits;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the private root.
        return rootView;
    }
}
