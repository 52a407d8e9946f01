/*
 * Holds the views of the coupon details section: the create button, the discount amount with its
 * type dropdown, and the free shipping label. The caller supplies every view.
 * CouponCreationBinding keeps one instance in its newCouponDetails field.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the coupon creation form section (new_coupon_details in fragment_coupon_creation).
 */
public final class CouponFormBinding implements ViewBinding {

    /**
     * Private, so the section's outer LinearLayout is reached only through getRoot; detailsLayout
     * below is a separate LinearLayout field.
     */
    @NotNull
    private final LinearLayout rootView;

    @NotNull
    public final MaterialButton createCouponFragmentCreateCouponButton;

    @NotNull
    public final LinearLayout detailsLayout;

    @NotNull
    public final DecimalEditTextWidget discountSize;

    @NotNull
    public final DropdownWidget discountSizeType;

    @NotNull
    public final LinearLayout freeShippingLabel;

    /**
     * Assigns each argument to its field as given; despite the annotations, no null check runs.
     */
    public CouponFormBinding(
            @NotNull LinearLayout rootView,
            @NotNull MaterialButton createCouponFragmentCreateCouponButton,
            @NotNull LinearLayout detailsLayout,
            @NotNull DecimalEditTextWidget discountSize,
            @NotNull DropdownWidget discountSizeType,
            @NotNull LinearLayout freeShippingLabel
    ) {
        this.rootView = rootView;
        this.createCouponFragmentCreateCouponButton = createCouponFragmentCreateCouponButton;
        this.detailsLayout = detailsLayout;
        this.discountSize = discountSize;
        this.discountSizeType = discountSizeType;
        this.freeShippingLabel = freeShippingLabel;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
